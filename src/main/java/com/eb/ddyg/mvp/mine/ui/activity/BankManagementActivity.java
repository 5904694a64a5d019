/*
 * Bank card list screen that doubles as a card picker. The "isChoose" extra sets the title and
 * decides whether tapping a row returns a result to the caller. In both modes the right header
 * action opens BankAddActivity. The list comes from mData through BankManageMentAdapter, which is
 * set up in initData.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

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
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.eb.ddyg.mvp.mine.contract.BankManagementContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerBankManagementComponent;
import com.eb.ddyg.mvp.mine.presenter.BankManagementPresenter;
import com.eb.ddyg.mvp.mine.ui.adapter.BankManageMentAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：银行卡管理. With the "isChoose" extra it is the card picker of the pay dialogs: a tapped
 * card goes back as the "cardId" result extra. The server has no card list, so the list starts
 * empty and shows the empty cell.
 */
public class BankManagementActivity extends BaseActivity<BankManagementPresenter> implements BankManagementContract.View {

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

    /**
     * Created once in initData over mData and attached to the RecyclerView with a vertical
     * LinearLayoutManager.
     */
    private BankManageMentAdapter bankManageMentAdapter;
    /**
     * The list handed to the adapter; it is created empty in initData and this class adds no
     * entries to it.
     */
    private List<BusinessListBean> mData;
    /**
     * Read once in initData; false when the extra is absent, which gives the plain management
     * mode.
     */
    private boolean isChoose;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBankManagementComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_management;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        isChoose = getIntent().getBooleanExtra("isChoose", false);
        tvTitle.setText(isChoose ? "选择银行卡" : "银行卡管理");
        // The right header action shows 添加 in both modes.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setText("添加");
        mData = new ArrayList<>();
        bankManageMentAdapter = new BankManageMentAdapter(this, mData);
        rlvList.setLayoutManager(new LinearLayoutManager(this));
        rlvList.setAdapter(bankManageMentAdapter);
        bankManageMentAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // A row returns a result only in picker mode and only while mData has entries, so
                // with an empty list a tap does nothing, even in picker mode.
                if (isChoose && !mData.isEmpty()) {
                    // The row position, not a field of the tapped data, goes back as the int extra
                    // "cardId" with RESULT_OK; tapping the third row returns cardId 2, which the
                    // caller gets in onActivityResult.
                    setResult(RESULT_OK, new Intent().putExtra("cardId", position));
                    killMyself();
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.iv_right:
                // Opens the add screen without asking for a result, and this class has no hook
                // that reloads the list on return.
                ArmsUtils.startActivity(BankAddActivity.class);
                break;
        }
    }
}
