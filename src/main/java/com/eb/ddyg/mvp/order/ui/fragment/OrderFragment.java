/*
 * Order tab of the main screen: five pager pages, one list fragment per order state, under a
 * sliding tab strip. initData builds the fragments in title order. The selectItem subscriber later
 * moves the pager to a requested index, so the titles, the fragment list and the posted index
 * share one numbering.
 */
package com.eb.ddyg.mvp.order.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.order.contract.OrderContract;
import com.eb.ddyg.mvp.order.di.component.DaggerOrderComponent;
import com.eb.ddyg.mvp.order.presenter.OrderPresenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

/**
 * "订单" tab of MainActivity: one OrderListFragment per order state. The tab index matches the
 * values posted under "order_type" (0 全部, 1 待付款, 2 待发货, 3 待收货, 4 待评价).
 */
public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sl_tab)
    SlidingTabLayout slTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private ArrayList<Fragment> mFragmentList;
    /**
     * Its length bounds both the pager and the range that selectItem accepts; reordering it
     * changes which page an index opens.
     */
    private String[] mTabTitles = new String[]{"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerOrderComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的订单");
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < mTabTitles.length; i++) {
            mFragmentList.add(OrderListFragment.newInstance(mTabTitles[i]));
        }
        // A limit of 5 with five pages keeps every order list alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(mTabTitles.length);
        // The tab layout takes the hosting activity and gets from it the fragment manager for the
        // page adapter.
        slTab.setViewPager(viewPager, mTabTitles, getActivity(), mFragmentList);
    }

    @Override
    public void setData(@Nullable Object data) {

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

    /**
     * Left empty: this fragment sits inside MainActivity and has nothing of its own to close.
     */
    @Override
    public void killMyself() {

    }

    /**
     * MineFragment posts the order state to show; MainActivity switches to this tab on the same
     * event.
     */
    @Subscriber(tag = "order_type")
    public void selectItem(int type) {
        // viewPager is null until the views are bound, so an event that arrives earlier is
        // dropped. An index such as 5 or -1 is ignored rather than passed to the pager.
        if (viewPager != null && type >= 0 && type < mTabTitles.length) {
            viewPager.setCurrentItem(type);
        }
    }
}
