/*
 * Fills one row of a coupon-selection list from a coupon bean. A check image follows the bean's
 * selected flag, and text views show the name, shop, validity range, spending threshold and
 * discount. On this row the state label is always hidden and the check image is always shown.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodDetailBean;
import com.jess.arms.base.BaseHolder;

public class SelectCouponHolder extends BaseHolder<GoodDetailBean.OrderGoodsBean.CouponListBean> {

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_state)
    TextView ivState;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_headline)
    TextView tvHeadline;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    private final Context mContext;

    public SelectCouponHolder(View itemView, Context mContet) {
        super(itemView);
        mContext = mContet;
    }

    @Override
    public void setData(@NonNull GoodDetailBean.OrderGoodsBean.CouponListBean data, int position) {
        // Both visibilities are set on every bind because list holders are reused, and a reused
        // row must not keep the previous item's state.
        ivState.setVisibility(View.GONE);
        ivSelect.setVisibility(View.VISIBLE);
        // Each branch sets one of the two check drawables, so a reused row never keeps the
        // previous coupon's mark.
        if (data.isSelect()) {
            ivSelect.setImageResource(R.drawable.gwc_xz1);
        } else {
            ivSelect.setImageResource(R.drawable.gwc_xz);
        }
        tvHeadline.setText(data.getName());
        tvShopName.setText("适用店铺:" + data.getShopName());
        tvTime.setText(data.getBegin() + "-" + data.getEnd());
        tvOver.setText("满(" + data.getFull() + ")元可用");
        tvMoney.setText("￥" + data.getReduce() + "元");
    }
}
