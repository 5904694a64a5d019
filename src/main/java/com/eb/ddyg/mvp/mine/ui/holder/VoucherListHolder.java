/*
 * Binds a coupon row: name, minimum spend, discount, applicable shop and validity period. The
 * background and state icon are chosen from the list type given to the constructor. That type is
 * fixed per holder, so every row a holder binds gets the same look.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CouponListBean;
import com.jess.arms.base.BaseHolder;

public class VoucherListHolder extends BaseHolder<CouponListBean.DataBean> {

    private final Context mContext;
    /**
     * Must not be null: a switch on a String calls hashCode on it, so a null type throws in
     * setData.
     */
    private final String mType;

    @BindView(R.id.tv_headline)
    TextView tvHeadline;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_state)
    ImageView ivState;
    public VoucherListHolder(View itemView, Context mContet,String type) {
        super(itemView);
        this.mContext = mContet;
        this.mType=type;
    }

    @Override
    public void setData(@NonNull CouponListBean.DataBean data, int position) {

        // Only "可用", "已使用" and "已过期" are matched. Any other type leaves the background and icon as
        // they were, from the layout or an earlier bind.
        switch(mType){

            case "可用":
                ll.setBackgroundResource(R.drawable.lqyhq_red);
                ivState.setImageResource(R.drawable.wdyhq_jiantou);
                break;
            case "已使用":
                ll.setBackgroundResource(R.drawable.lqyhq_gray);
                ivState.setImageResource(R.drawable.wdyhq_yishiyong);
                break;

            case "已过期":
                ll.setBackgroundResource(R.drawable.lqyhq_gray);
                ivState.setImageResource(R.drawable.wdyhq_yiguoqi);
                break;
        }

        tvHeadline.setText(data.getName());
        // With full 100 this shows "（满100元可用）", and with reduce 10 the next line shows "￥10元".
        tvOver.setText("（满" + data.getFull() + "元可用）");
        tvMoney.setText("￥" + data.getReduce() + "元");
        tvShopName.setText("适用店铺:" + data.getStoreName());
        // Begin and end are joined by tab, dash, tab, so dates A and B show as "A\t-\tB".
        tvTime.setText(data.getBegin() + "\t" + "-" + "\t" + data.getEnd());
    }
}
