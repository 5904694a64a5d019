/*
 * Binds one goods line inside an order-confirmation group: product image (with the default image
 * on failure), title, a two-line spec and quantity text, and the sale price.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class ConfirmGoodsListHolder extends BaseHolder<GoodDetailBean.OrderGoodsBean.GoodsBean> {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_standard_num)
    TextView tvStandardNum;
    @BindView(R.id.mtv_goods_money)
    MoneyTextView mtvGoodsMoney;
    private final Context mContext;
    private final ImageLoader imageLoader;

    public ConfirmGoodsListHolder(Context context, View itemView) {
        super(itemView);
        mContext=context;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public void setData(@NonNull GoodDetailBean.OrderGoodsBean.GoodsBean data, int position) {
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(data.getImage())
                .imageView(ivGoodsImg)
                .errorPic(R.drawable.img_defaultimg)
                .build());
        tvGoodsName.setText(data.getTitle() );
        // Spec and quantity share one view on separate lines; spec "Red" with num 2 shows "Red"
        // above "x2".
        tvStandardNum.setText(data.getSpec() + "\n"
                + "x" + data.getNum());
        // Only the right text of the money view is set here; its left text stays as the layout or
        // the view itself defines it.
        mtvGoodsMoney.setRightText(data.getSales_price());
    }
}
