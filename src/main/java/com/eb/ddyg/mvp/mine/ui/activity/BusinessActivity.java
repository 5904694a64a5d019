/*
 * Merchant settlement entry screen. initData asks the presenter for the agreement with type id
 * AGREEMENT_TYPE_BUSINESS, and requestDataSuccess renders its content into the WebView. The submit
 * button first requests the user's profile, and requestUserDataSuccess then opens
 * BusinessApplyActivity. The header's right action opens the application list, and onDestroy
 * detaches and destroys the WebView before the base teardown.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.eb.ddyg.bean.UserInfoBean;
import com.eb.ddyg.common.WebViewUtils;
import com.eb.ddyg.mvp.mine.contract.BusinessContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerBusinessComponent;
import com.eb.ddyg.mvp.mine.presenter.BusinessPresenter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 功能描述：商家入驻. Shows the settlement agreement; "申请入驻" checks the signed-in user and opens a
 * new application, "申请记录" lists the user's applications.
 */
public class BusinessActivity extends BaseActivity<BusinessPresenter> implements BusinessContract.View {

    /**
     * Agreement type id of the merchant settlement text.
     */
    private static final String AGREEMENT_TYPE_BUSINESS = "2";

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Created lazily by showLoading and reused; hideLoading does nothing until it exists.
     */
    private SweetAlertDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBusinessComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_business;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("商家入驻");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setText("申请记录");
        assert mPresenter != null;
        // Runs on every creation of the activity, so a recreated screen loads the agreement again.
        mPresenter.requestAgreementData(AGREEMENT_TYPE_BUSINESS);
    }

    @Override
    public void showLoading() {
        // The first call creates the dialog and later calls reuse it; the isShowing check stops a
        // second show while it is visible.
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            // The animated dismiss is followed by a plain dismiss on the same dialog.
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

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.iv_right:
                // The application list opens directly, with no profile request first, unlike
                // submit.
                ArmsUtils.startActivity(BusinessListActivity.class);
                break;
            case R.id.tv_submit:
                assert mPresenter != null;
                // Submit opens nothing itself; the form opens from requestUserDataSuccess once the
                // profile reply arrives.
                mPresenter.requestUserData();
                break;
        }
    }

    @Override
    public void requestDataSuccess(AgreementBean agreementBean) {
        // Passes the agreement's content string and the target WebView to WebViewUtils.getHtmlStr,
        // which puts the content on screen.
        WebViewUtils.getHtmlStr(agreementBean.getContent(), webView);
    }

    /**
     * The user is signed in: a new, empty application form opens.
     */
    @Override
    public void requestUserDataSuccess(UserInfoBean userInfoBean) {
        // The UserInfoBean argument is not read: getting this callback is the go-ahead, and the
        // form gets only the "type" extra.
        ArmsUtils.startActivity(new Intent(this, BusinessApplyActivity.class).putExtra("type", "申请"));
    }

    @Override
    protected void onDestroy() {
        // The null check makes the cleanup run once, since the field is cleared at the end of this
        // block.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            // Destroyed only after it has been removed from its parent, so no view group still
            // holds it; the cast expects that parent to be a ViewGroup.
            webView.destroy();
            // Cleared so nothing in this activity uses the destroyed WebView afterwards.
            webView = null;
        }
        // The base teardown runs last, after the WebView is already gone.
        super.onDestroy();
    }
}
