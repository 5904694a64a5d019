/*
 * Renders one goods item of a store from a goods bean: image, name, participant count and price.
 * The constructor takes the image loader from the application component through the context.
 * setData reads the bean's fields, writes the texts, and then loads the image, with a default
 * picture shown if loading fails.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.StoreGoodsBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class StoreDetailHolder extends BaseHolder<StoreGoodsBean.ListBean.DataBean> {

    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_pepole)
    TextView tvGoodsPepole;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;
    private final ImageLoader imageLoader;
    private final Context mContext;

    public StoreDetailHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull StoreGoodsBean.ListBean.DataBean bean, int position) {
        String name = bean.getName();
        String imageUrl = bean.getImage();
        String sales_price = bean.getSales_price();
        bean.getNameDup();
        // The sales count is joined with a fixed suffix, so a sales value of 12 displays as 12人参与.
        tvGoodsPepole.setText(bean.getSales() + "人参与");
        // The price string goes into the money view's right-hand text exactly as received, with no
        // formatting in this holder.
        mtvMoney.setRightText(sales_price);
        tvGoodsName.setText(name);
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(imageUrl)
                .imageView(ivGoodsImg)
                .errorPic(R.drawable.img_defaultimg)
                .build());
    }
}
