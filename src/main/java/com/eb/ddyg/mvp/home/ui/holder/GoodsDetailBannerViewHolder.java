/*
 * Supplies the banner view with pages for goods-detail slides. getLayoutId names the page layout,
 * and onBind finds the rounded image in that layout and loads the slide's image into it.
 * createViewHolder returns this same object, so every page the banner requests shares one holder
 * and one image loader.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodsInfoBean;
import com.eb.ddyg.widget.RoundImageView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

public class GoodsDetailBannerViewHolder implements ViewHolder<GoodsInfoBean.SlideBean>, HolderCreator<GoodsDetailBannerViewHolder> {
    private final Context mContext;
    private final ImageLoader imageLoader;

    public GoodsDetailBannerViewHolder(Context context) {
        mContext = context;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_banner;
    }

    @Override
    public void onBind(View view, GoodsInfoBean.SlideBean slideBean, int position, int size) {
        RoundImageView imageView = view.findViewById(R.id.banner_image);
        String url=slideBean.getImage();
        // relative paths are served from the shop host
        if(!url.startsWith("http")){
            url="http://shop.example"+url;
        }
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(url)
                .imageView(imageView)
                .build());
    }

    @Override
    public GoodsDetailBannerViewHolder createViewHolder() {
        return this;
    }
}
