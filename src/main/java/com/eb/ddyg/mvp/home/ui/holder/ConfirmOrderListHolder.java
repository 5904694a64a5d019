/*
 * Binds one store group of an order being confirmed: its goods in a nested vertical list, the
 * store name, a totals line, the delivery fee, a coupon row and a remark field. A tap on the
 * coupon row, enabled only when the group has coupons, posts the group as a sticky event and opens
 * the coupon picker. Remark edits are forwarded with the store id to the listener registered
 * through addOnInputTextChangedListener, which must be set before the user types.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.mvp.home.ui.activity.SelectCouponActivity;
import com.eb.ddyg.mvp.home.ui.adapter.ConfirmGoodsListAdapter;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.eb.ddyg.widget.OptingView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ConfirmOrderListHolder extends BaseHolder<GoodDetailBean.OrderGoodsBean> {
    @BindView(R.id.tv_order_shop)
    TextView tvOrderShop;
    @BindView(R.id.rl_order_goods)
    RecyclerView rlOrderGoods;
    @BindView(R.id.tv_less)
    TextView tvLess;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.rl_buy_num)
    RelativeLayout rlBuyNum;
    @BindView(R.id.ov_method)
    OptingView ovMethod;
    @BindView(R.id.ov_coupon)
    OptingView ovCoupon;
    @BindView(R.id.et_input_content)
    EditText etInputContent;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private final Context mContext;
    /**
     * Holds the watcher attached in the latest bind, so the next bind can detach it from the
     * reused EditText.
     */
    private TextWatcher mRemarkWatcher;

    public ConfirmOrderListHolder(View itemView, Context mContet) {
        super(itemView);
        mContext = mContet;
    }

    @Override
    public void setData(@NonNull GoodDetailBean.OrderGoodsBean data, int position) {
        // A fresh goods adapter and layout manager are installed on every bind, so the nested list
        // always shows this group's goods.
        ConfirmGoodsListAdapter confirmGoodsListAdapter = new ConfirmGoodsListAdapter(mContext, data.getGoods());
        rlOrderGoods.setLayoutManager(new LinearLayoutManager(mContext));
        rlOrderGoods.setAdapter(confirmGoodsListAdapter);
        GoodDetailBean.OrderGoodsBean.StoreInfoBean shopBean = data.getStore_info();
        tvOrderShop.setText(shopBean.getName());
        // The buy-number row is shown only for the first group, and only when it is an exchange.
        // Every other row hides it.
        if (position == 0 && data.isExChange()) {
            rlBuyNum.setVisibility(View.VISIBLE);
        } else {
            rlBuyNum.setVisibility(View.GONE);
        }
        String total_num = data.getTotal_num();
        // With total_num "3" and total_price "59.00", this reads "共3件商品 小计: ¥59.00".
        tvTotal.setText("共" + total_num + "件商品 小计: ¥" + data.getTotal_price());
        List<GoodDetailBean.OrderGoodsBean.CouponListBean> couponListBean = data.getCoupon_list();
        // The row names the coupon that the quote applied (select), else asks for one.
        ovCoupon.setRightText("请选择");
        if (couponListBean != null && !couponListBean.isEmpty()) {
            // The loop does not stop at the first match, so if several coupons are marked
            // selected, the last one's name is shown.
            for (GoodDetailBean.OrderGoodsBean.CouponListBean coupon : couponListBean) {
                if (coupon.isSelect()) {
                    ovCoupon.setRightText(coupon.getName());
                }
            }
            // 选择优惠券: SelectCouponActivity reads this group under "select_coupon"
            ovCoupon.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    // Posting sticky lets the coupon activity receive the group even though it
                    // registers after this post.
                    EventBus.getDefault().postSticky(data, "select_coupon");
                    ArmsUtils.startActivity(SelectCouponActivity.class);
                }
            });
        } else {
            // Dropping the listener keeps a recycled row from reopening the coupon picker with an
            // earlier group's data.
            ovCoupon.setOnClickListener(null);
        }

        ovMethod.setRightText("快递￥" + data.getFreight_price());

        // Without removing the old watcher, edits in a reused row would also be reported under the
        // store id of a group bound earlier.
        if (mRemarkWatcher != null) {
            etInputContent.removeTextChangedListener(mRemarkWatcher);
        }
        mRemarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();
                // The callback is invoked without a null check, so a listener must be registered
                // before any text changes. It receives the store id and the full current text.
                mOnInputTextChangedListener.afterTextChanged(data.getStore_info().getId(), inputText);
            }
        };
        etInputContent.addTextChangedListener(mRemarkWatcher);
    }

    @Subscriber(tag = "dh")
    public void getDH(boolean isVis) {
    }

    private OnInputTextChangedListener mOnInputTextChangedListener;

    /**
     * Keeps only one listener; a later call replaces the earlier one.
     */
    public void addOnInputTextChangedListener(OnInputTextChangedListener onInputTextChangedListener) {
        mOnInputTextChangedListener = onInputTextChangedListener;
    }

    public interface OnInputTextChangedListener {
        void afterTextChanged(String id, String text);
    }
}
