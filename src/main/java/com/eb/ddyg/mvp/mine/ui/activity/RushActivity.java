/*
 * Rush-purchase screen: it builds one RushListFragment per title and binds them, with the titles,
 * to a ViewPager and a SlidingTabLayout. It loads no data itself, so showLoading and hideLoading
 * are empty.
 */
package com.eb.ddyg.mvp.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.mine.contract.RushContract;
import com.eb.ddyg.mvp.mine.di.component.DaggerRushComponent;
import com.eb.ddyg.mvp.mine.presenter.RushPresenter;
import com.eb.ddyg.mvp.mine.ui.fragment.RushListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

/**
 * 功能描述：我的抢购. Running rush purchases and the rush log, one tab each.
 */
public class RushActivity extends BaseActivity<RushPresenter> implements RushContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.sl_tab)
    SlidingTabLayout slTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Filled in initData in the same order as mTabTitles, which is the order the pages and tabs
     * appear.
     */
    private ArrayList<Fragment> mFragmentList;
    /**
     * Index 0, "抢购中", is the first page shown.
     */
    private String[] mTabTitles = new String[]{"抢购中", "抢购记录"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRushComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rush;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("我的抢购");
        // One list fragment per tab title; the fragment maps its title to the list type.
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < mTabTitles.length; i++) {
            mFragmentList.add(RushListFragment.newInstance(mTabTitles[i]));
        }
        // The limit equals the tab count (2), so both pages stay alive after they are created
        // instead of being rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(mTabTitles.length);
        // Builds the pager adapter from this activity's fragment manager, the fragments and the
        // titles, which must be the same length.
        slTab.setViewPager(viewPager, mTabTitles, this, mFragmentList);
    }

    /**
     * Empty because each list fragment handles its own loading.
     */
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

    /**
     * The back icon is the only click target and simply closes the screen.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        killMyself();
    }
}
