/*
 * Activity shell for adding a bank card: it joins its Dagger component, supplies the
 * activity_bank_add layout and implements the view contract's generic callbacks. initData,
 * showLoading and hideLoading are empty, so the layout shows with no data loaded and no progress
 * indicator.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.contract.BankAddContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerBankAddComponent;
import com.eb.ddyg.mvp.mine.presenter.BankAddPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * 功能描述：添加银行卡 (BankAddContract declares no request and the service has no card endpoint)
 */
public class BankAddActivity extends BaseActivity<BankAddPresenter> implements BankAddContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent with this activity as the view and
        // injects mPresenter.
        DaggerBankAddComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_bank_add;
    }

    /**
     * Nothing is read from the intent or bound here, so the screen shows only what the layout
     * defines.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails the precondition check before the snackbar is shown.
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
}
