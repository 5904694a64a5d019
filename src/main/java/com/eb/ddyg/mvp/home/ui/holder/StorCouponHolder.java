/*
 * Fills one store-coupon row. It sets the claim label from the bean's is_get flag, then writes the
 * name, description, validity range, spending threshold and discount. Only an is_get of 1 counts
 * as claimed; any other value, including 0, shows the label as claimable.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.StoreCouponBean;
import com.jess.arms.base.BaseHolder;

public class StorCouponHolder extends BaseHolder<StoreCouponBean.ListBean> {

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

    public StorCouponHolder(View itemView, Context mContet) {
        super(itemView);
        mContext = mContet;
    }

    @Override
    public void setData(@NonNull StoreCouponBean.ListBean data, int position) {
        int is_get = data.getIs_get();
        // A claimed row gets grey text, the plain outline background and a disabled label, so the
        // label stops reacting to clicks.
        if (is_get == 1) {
            ivState.setText("已领");
            ivState.setTextColor(Color.parseColor("#BABFCD"));
            ivState.setBackgroundResource(R.drawable.line_bg);
            ivState.setEnabled(false);
        } else {
            // This branch resets every property the claimed branch changes, including enabled, so
            // a reused row that was claimed comes back in full.
            ivState.setEnabled(true);
            ivState.setText("领取");
            ivState.setTextColor(Color.parseColor("#FE535B"));
            ivState.setBackgroundResource(R.drawable.line_red_bg);
        }
        tvHeadline.setText(data.getName());
        tvShopName.setText(data.getDesc());
        tvTime.setText(data.getBegin() + "-" + data.getEnd());
        tvOver.setText("满(" + data.getFull() + ")元可用");
        tvMoney.setText("￥" + data.getReduce() + "元");
    }
}
