/*
 * Fills one goods row of the order detail screen from an order detail item. It shows the product
 * image through the shared image loader, with a default drawable on error, plus the title, the
 * spec with the quantity on a second line, and the sale price. It keeps only the context and the
 * loader, both set at construction, and reads nothing but the bound item.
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
import com.eb.ddyg.bean.order.OrderDetailBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

/**
 * 描述：订单详情商品显示holder
 */
public class OrderDetailGoodsHolder extends BaseHolder<OrderDetailBean.OgoodsBean> {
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

    public OrderDetailGoodsHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        // The loader comes from the application component reached through this context and is
        // reused for every bind.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
    }

    @Override
    public void setData(@NonNull OrderDetailBean.OgoodsBean data, int position) {

        imageLoader.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(data.getImage())
                        .imageView(ivOrderImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
        tvOrderTitle.setText(data.getTitle());
        // A newline splits spec and quantity; for example, spec M and num 3 show M over x3.
        tvOrderColor.setText(data.getSpec() + "\nx" + data.getNum());
        mtvMoney.setRightText(data.getSales_price());
    }
}
