/*
 * Shows a list of help entries under a title taken from the "type" intent extra. initData builds
 * the adapter over mData, makes one request through the presenter and turns off refresh and
 * load-more, so the list is loaded only once. The presenter answers through requestDataSuccess,
 * which replaces the list contents. Tapping an entry's button opens AgreementActivity with the
 * type string the adapter hands back.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.HelpBean;
import com.eb.ddyg.mvp.main.ui.activity.AgreementActivity;
import com.eb.ddyg.mvp.mine.contract.HelpContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerHelpComponent;
import com.eb.ddyg.mvp.mine.presenter.HelpPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.HelpListAdapter;
import com.eb.ddyg.widget.SweetAlertDialog;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity<HelpPresenter> implements HelpContract.View {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.rlv_list)
    RecyclerView rlvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private HelpListAdapter helpListAdapter;
    private SweetAlertDialog loadingDialog;
    private List<HelpBean> mData;
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.tll_view)
    View tllView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        DaggerHelpComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Static entry point; the given type is stored as the "type" extra, which initData shows as
     * the screen title.
     */
    public static void luanch(Context context, String type) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("type", type);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_help;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        String type = getIntent().getStringExtra("type");
        // If the activity was started without the extra, the title is set to null, which a
        // TextView shows as empty text.
        tvTitle.setText(type);

        // The adapter holds this same list, so requestDataSuccess updates the screen by changing
        // it in place and notifying.
        mData = new ArrayList<>();
        if (helpListAdapter == null) {
            helpListAdapter = new HelpListAdapter(this, mData);

        } else {
            helpListAdapter.notifyDataSetChanged();
        }
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(helpListAdapter);
        // The adapter passes a type string back; it goes to AgreementActivity as the third
        // argument, with the fixed title "详情".
        helpListAdapter.setBtnListener(new HelpListAdapter.BtnListener() {
            @Override
            public void onContent(String type) {
                AgreementActivity.luanch(HelpActivity.this, "详情", type);

            }
        });
        assert mPresenter != null;
        // This is the only data request; with both gestures disabled below, the list is never
        // reloaded on this screen.
        mPresenter.requestData();
        srl.setEnableRefresh(false);
        srl.setEnableLoadMore(false);
    }


    @Override
    public void showLoading() {

        // Unlike FootActivity, the dialog is shown for every request, since this screen makes only
        // the one.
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

    /**
     * Only the back button is bound; it closes the screen.
     */
    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        killMyself();
    }


    @Override
    public void requestDataSuccess(List<HelpBean> helpBeans) {

        // Each result replaces the whole list rather than appending to it.
        mData.clear();
        mData.addAll(helpBeans);
        if (helpListAdapter != null) {
            helpListAdapter.notifyDataSetChanged();
        }


    }
}
