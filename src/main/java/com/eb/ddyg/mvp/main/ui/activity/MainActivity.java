/*
 * Hosts the app's five main tabs as fragments in a ViewPager that is linked to a bottom bar.
 * Picking a tab adjusts the status bar style from the tab's label. For positions above 1 it also
 * opens LoginActivity unless the stored "login" flag is 1. EventBus tags let other screens switch
 * the current page, and pressing back twice within 2 seconds ends the process.
 */
package com.eb.ddyg.mvp.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.eb.ddyg.R;
import com.eb.ddyg.common.StatusBarUtil;
import com.eb.ddyg.mvp.cart.ui.fragment.CartFragment;
import com.eb.ddyg.mvp.home.ui.fragment.HomeFragment;
import com.eb.ddyg.mvp.main.contract.MainContract;
import com.eb.ddyg.mvp.main.di.component.DaggerMainComponent;
import com.eb.ddyg.mvp.main.presenter.MainPresenter;
import com.eb.ddyg.mvp.main.ui.adapter.FragmentAdapter;
import com.eb.ddyg.mvp.mine.ui.fragment.MineFragment;
import com.eb.ddyg.mvp.order.ui.fragment.OrderFragment;
import com.eb.ddyg.mvp.sort.ui.fragment.SortFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {


    @BindView(R.id.bbl)
    BottomBarLayout bbl;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Built only on the first initData; later calls reuse it and only notify it of a change.
     */
    private FragmentAdapter adapterViewPager;
    /**
     * Last back press that showed the toast; 0 at start, so the first press always shows it.
     */
    private long mExitTime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new SortFragment());
        fragmentList.add(new CartFragment());
        fragmentList.add(new OrderFragment());
        fragmentList.add(new MineFragment());
        if (adapterViewPager == null) {
            adapterViewPager = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        } else {
            adapterViewPager.notifyDataSetChanged();
        }
        viewPager.setAdapter(adapterViewPager);
        // With five pages, a limit of 4 on each side keeps every page alive once it has been
        // created.
        viewPager.setOffscreenPageLimit(4);
        bbl.setViewPager(viewPager);
        bbl.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {

                // The status bar branch below switches on the tab's visible label text, not on its
                // position.
                String type = bottomBarItem.getTextView().getText().toString().trim();
                int isLogin = DataHelper.getIntergerSF(MainActivity.this, "login");
                // Positions 2, 3 and 4 need the flag that LoginActivity's success paths write as
                // 1. Tapping position 2 while logged out still selects the tab, and LoginActivity
                // is opened on top of it.
                if (currentPosition > 1 && isLogin != 1) {
                    ArmsUtils.startActivity(LoginActivity.class);

                }
                switch (type) {

                    case "首页":
                        // Only the home tab uses the primary colour with the light-status-bar flag
                        // false; the other four tabs share the white style.
                        StatusBarUtil.setLightStatusBar(MainActivity.this, false, false);
                        StatusBarUtil.setStatusBarColor(MainActivity.this, R.color.colorPrimary);
                        break;
                    case "分类":
                    case "购物车":
                    case "订单":
                    case "我的":
                        StatusBarUtil.setLightStatusBar(MainActivity.this, true, false);
                        StatusBarUtil.setStatusBarColor(MainActivity.this, R.color.white);
                        break;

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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms calls System.exit(0); otherwise the toast is
            // shown and the time is reset.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        } else
            return super.onKeyDown(keyCode, event);

    }

    /**
     * The payload is ignored, and every post moves to page 3.
     */
    @Subscriber(tag = "order_type")
    public void selectItem(int type) {
        viewPager.setCurrentItem(3);

    }

    /**
     * The payload is used directly as the page index to select.
     */
    @Subscriber(tag = "jump_car")
    public void jumpCar(int type) {
        viewPager.setCurrentItem(type);

    }

    /**
     * LoginActivity posts 0 here when its back arrow is tapped.
     */
    @Subscriber(tag = "main_1")
    public void selectPage(int item) {
        viewPager.setCurrentItem(item);
    }
}
