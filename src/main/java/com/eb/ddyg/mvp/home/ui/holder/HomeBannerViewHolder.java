/*
 * Supplies the home banner with pages. Each page uses the shared banner layout, and onBind loads
 * the banner bean's image URL into the rounded image inside it. createViewHolder returns this same
 * object, so one holder and one image loader from the application component serve every page.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.home.HomeBean;
import com.eb.ddyg.widget.RoundImageView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

public class HomeBannerViewHolder implements ViewHolder<HomeBean.ListBean.BannerBean>, HolderCreator<HomeBannerViewHolder> {

    private final Context mContext;
    private final ImageLoader imageLoader;

    public HomeBannerViewHolder(Context context) {
        mContext = context;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_banner;
    }

    @Override
    public void onBind(View view, HomeBean.ListBean.BannerBean integer, int position, int size) {
        RoundImageView imageView = view.findViewById(R.id.banner_image);
        // The URL is passed on unchanged, unlike in the goods-detail banner, so a relative path
        // gets no host prefix here.
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(integer.getImage())
                .imageView(imageView)
                .build());
    }

    @Override
    public HomeBannerViewHolder createViewHolder() {
        return this;
    }
}
