/*
 * Shows an agreement or policy text in a WebView, either from HTML passed in the launching Intent
 * or by asking the presenter to fetch it by id. The two static starters build those Intents: one
 * sets "title" and "content" extras, the other sets "type" and "typeId". initData picks the path
 * by whether "content" is empty. On the fetch path the presenter later calls requestDataSuccess,
 * which renders the returned content. The loading dialog is shared by showLoading and hideLoading,
 * and onDestroy tears down the WebView.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.AgreementBean;
import com.eb.ddyg.common.WebViewUtils;
import com.eb.ddyg.mvp.main.contract.AgreementContract;
import com.eb.ddyg.mvp.main.di.component.DaggerAgreementComponent;
import com.eb.ddyg.mvp.main.presenter.AgreementPresenter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.web_view)
    WebView webGoods;
    /**
     * Created on the first showLoading and reused after that, so repeated loading calls share one
     * dialog.
     */
    private SweetAlertDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component is built from the app-wide component plus this view, and injection
        // fills mPresenter, which initData needs on the fetch path.
        DaggerAgreementComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Passes inline content, so initData takes the display path. If content is null or empty,
     * initData takes the fetch path instead, and because no "typeId" extra is set, the request
     * gets null.
     */
    public static void luanch(Context context, String title, String content) {
        ArmsUtils.startActivity(new Intent(context, AgreementActivity.class)
                .putExtra("title", title)
                .putExtra("content", content));
    }

    /**
     * Sets no "content" extra, so initData sees it as empty, shows type as the title and asks the
     * presenter for the text by typeId.
     */
    public static void luanchByTypeId(Context context, String type,String typeId) {
        ArmsUtils.startActivity(new Intent(context, AgreementActivity.class)
                .putExtra("type", type)
                .putExtra("typeId", typeId));
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        String content = getIntent().getStringExtra("content");
        // TextUtils.isEmpty treats null and "" alike, so a launch through luanchByTypeId always
        // lands in this branch.
        if (TextUtils.isEmpty(content)){
            String type = getIntent().getStringExtra("type");
            String typeId = getIntent().getStringExtra("typeId");
            tvTitle.setText(type);
            assert mPresenter != null;
            mPresenter.requestAgreementData(typeId);
        }else {
            String title = getIntent().getStringExtra("title");
            tvTitle.setText(title);
            // Only the exact title "隐私政策" is rendered through getHtml. Every other title goes
            // through getHtmlStr, the same helper used for fetched content.
            if (TextUtils.equals("隐私政策", title)) {
                WebViewUtils.getHtml(content,webGoods);
            } else {
                WebViewUtils.getHtmlStr(content,webGoods);
            }
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        // Skips show() when the dialog is already visible, so overlapping loading calls do not
        // stack dialogs.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // The dialog is null if showLoading never ran, and then nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismissWithAnimation();
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        killMyself();
    }

    /**
     * Presenter callback after requestAgreementData. The fetched content is always rendered with
     * getHtmlStr, whatever the title.
     */
    @Override
    public void requestDataSuccess(AgreementBean agreementBean) {
        WebViewUtils.getHtmlStr(agreementBean.getContent(),webGoods);
    }

    @Override
    protected void onDestroy() {
        // The field is nulled at the end of this block, so the teardown runs at most once.
        if (webGoods != null) {
            webGoods.clearHistory();
            ((ViewGroup) webGoods.getParent()).removeView(webGoods);
            // The view is detached from its parent first. It then loads a blank page, stops
            // loading and drops both clients before destroy(), so nothing keeps running on a
            // destroyed view.
            webGoods.loadUrl("about:blank");
            webGoods.stopLoading();
            webGoods.setWebChromeClient(null);
            webGoods.setWebViewClient(null);
            webGoods.destroy();
            webGoods = null;
        }
        // The WebView cleanup runs before the base class's own onDestroy.
        super.onDestroy();
    }
}
