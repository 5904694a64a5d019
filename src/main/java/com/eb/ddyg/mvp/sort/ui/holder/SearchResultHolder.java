/*
 * Binds one search-result goods row with name, sales count, price and a remote picture. The
 * constructor looks up the app-wide ImageLoader once through the context's AppComponent. setData
 * reuses that loader for each bound item and falls back to a default drawable when the image
 * cannot be loaded.
 */
package com.eb.ddyg.mvp.sort.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.SearchResultBean;
import com.eb.ddyg.widget.MoneyTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class SearchResultHolder extends BaseHolder<SearchResultBean.DataBean> {
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_pepole)
    TextView tvGoodsPepole;
    @BindView(R.id.mtv_money)
    MoneyTextView mtvMoney;

    private final Context mContext;
    private final ImageLoader imageLoader;

    public SearchResultHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull SearchResultBean.DataBean bean, int position) {
        String name = bean.getName();
        String imageUrl = bean.getImage();
        String sales_price = bean.getSales_price();
        bean.getNameDup();
        // The sales value is joined with a fixed text suffix, so a value of 12 shows as "12"
        // followed by that suffix.
        tvGoodsPepole.setText(bean.getSales()+"人参与");
        // The price string goes into the MoneyTextView's right text as given; nothing here formats
        // it.
        mtvMoney.setRightText(sales_price);
        tvGoodsName.setText(name);
        imageLoader.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(imageUrl)
                        .imageView(ivGoodsImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
    }
}
