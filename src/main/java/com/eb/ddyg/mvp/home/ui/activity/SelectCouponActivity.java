/*
 * Shows the coupons of one store's order goods as a single-choice list and hands the chosen coupon
 * back to the screen that opened it. The coupon list arrives as a sticky event tagged
 * "select_coupon", and couponData copies it into mData, the list the adapter shows. Tapping a row
 * marks only that row selected, and the submit button posts the selected coupon under
 * "select_coupon_index" and closes the screen. onDestroy removes the sticky event so a later
 * instance does not receive the same list.
 */
package com.eb.ddyg.mvp.home.ui.activity;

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
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.mvp.home.contract.SelectCouponContract;
import com.eb.ddyg.mvp.home.di.component.DaggerSelectCouponComponent;
import com.eb.ddyg.mvp.home.presenter.SelectCouponPresenter;
import com.eb.ddyg.mvp.home.ui.adapter.SelectCouponAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SelectCouponActivity extends BaseActivity<SelectCouponPresenter> implements SelectCouponContract.View {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    TextView ivRight;
    @BindView(R.id.fl_head)
    FrameLayout flHead;
    @BindView(R.id.rlv_select_coupon)
    RecyclerView rlvSelectCoupon;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private SelectCouponAdapter selectCouponAdapter;
    /**
     * Passed to the adapter in initData; couponData clears and refills this same instance rather
     * than assigning a new list, so notifying the adapter is enough to show new coupons.
     */
    private List<GoodDetailBean.OrderGoodsBean.CouponListBean> mData;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects the
        // presenter; this has to happen before mPresenter is used.
        DaggerSelectCouponComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("可用优惠卷");
        // Sticky registration delivers a "select_coupon" event that was posted before this
        // activity existed, so couponData can run as part of this call.
        EventBus.getDefault().registerSticky(this);

        mData=new ArrayList<>();

        if (selectCouponAdapter == null) {
            selectCouponAdapter = new SelectCouponAdapter(this,mData);
        } else {
            selectCouponAdapter.notifyDataSetChanged();
        }
        rlvSelectCoupon.setLayoutManager(new LinearLayoutManager(this));
        rlvSelectCoupon.setAdapter(selectCouponAdapter);

        selectCouponAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Object data, int position) {
                // Single choice: every row's flag is rewritten, true only at the tapped position,
                // so at most one coupon is selected afterwards. For example, tapping position 2 of
                // 4 leaves the flags false, false, true, false.
                List<GoodDetailBean.OrderGoodsBean.CouponListBean> infos = selectCouponAdapter.getInfos();
                for (int i = 0; i < infos.size(); i++) {
                    GoodDetailBean.OrderGoodsBean.CouponListBean couponListBean = infos.get(i);

                    if (position==i){
                        couponListBean.setSelect(true);
                    } else {
                        couponListBean.setSelect(false);
                    }
                }
                selectCouponAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Receives one store's order goods. Each coupon is stamped with that store's name and id
     * before it is shown, so the coupon posted back on submit carries its store. A null event is
     * ignored and leaves the list as it was.
     */
    @Subscriber(tag = "select_coupon")
    public void couponData(GoodDetailBean.OrderGoodsBean orderGoodsBean){
        if (orderGoodsBean!=null){

            GoodDetailBean.OrderGoodsBean.StoreInfoBean store_info = orderGoodsBean.getStore_info();

            List<GoodDetailBean.OrderGoodsBean.CouponListBean> couponListBeans = orderGoodsBean.getCoupon_list();

            for (GoodDetailBean.OrderGoodsBean.CouponListBean bean : couponListBeans) {

                bean.setShopName(store_info.getName());
                bean.setShopId(store_info.getId());

            }
            // Clearing first makes each event replace the previous coupons instead of adding to
            // them.
            mData.clear();
            mData.addAll(couponListBeans);

            if (selectCouponAdapter!=null){
                selectCouponAdapter.notifyDataSetChanged();
            }
        }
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
    protected void onDestroy() {
        // Drops the sticky event by type and tag; otherwise the next registration would be handed
        // this order's coupons again.
        EventBus.getDefault().removeStickyEvent(GoodDetailBean.OrderGoodsBean.class,"select_coupon");
        super.onDestroy();
    }

    @OnClick({R.id.iv_left, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                killMyself();
                break;
            case R.id.tv_submit:

                selectCouponBean();

                break;
        }
    }

    /**
     * Scans in list order and posts only the first coupon whose flag is set, then finishes the
     * screen; the item click handler keeps at most one flag set. If no flag is set, for example
     * when the list is empty, a message asks the user to choose and the screen stays open.
     */
    private void selectCouponBean() {
        boolean isSelect=false;
        List<GoodDetailBean.OrderGoodsBean.CouponListBean> infos = selectCouponAdapter.getInfos();
        for (int i = 0; i < infos.size(); i++) {

            GoodDetailBean.OrderGoodsBean.CouponListBean couponListBean = infos.get(i);

            if (couponListBean.isSelect()) {
                EventBus.getDefault().post(couponListBean, "select_coupon_index");
                isSelect=true;
                killMyself();
                break;
            }
        }
        if (!isSelect){
            showMessage("请选择优惠卷");
        }
    }
}
