/*
 * Shows one goods item inside an order card of the order list. It loads the product image, with a
 * default drawable on error, and sets the title, the spec with the quantity below it, and the sale
 * price. The context and image loader are set once at construction, and each bind reads only the
 * item it is given.
 */
package com.eb.ddyg.mvp.order.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.OrderListBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

/**
 * 描述：订单列表商品默认holder
 */
public class OrderListGoodsHolder extends BaseHolder<OrderListBean.DataBean.OgoodsBean> {
    private final Context mContext;
    @BindView(R.id.iv_order_img)
    ImageView ivOrderImg;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_color)
    TextView tvOrderColor;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    private final ImageLoader imageLoader;

    public OrderListGoodsHolder(View itemView, Context mContext) {
        super(itemView);
        this.mContext = mContext;
        // Resolved from the application component through the given context, once per holder
        // rather than once per bind.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public void setData(@NonNull OrderListBean.DataBean.OgoodsBean data, int position) {

        imageLoader.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(data.getImage())
                        .imageView(ivOrderImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
        tvOrderTitle.setText(data.getTitle());
        // Spec, a line break, then the quantity; for example, spec L and num 1 show L over x1.
        tvOrderColor.setText(data.getSpec() + "\nx" + data.getNum());
        mtvMoney.setRightText(data.getSales_price());
    }
}
