/*
 * Shows one category cell: the category name as text, and an image loaded from the category's
 * image URL. The image loader is fetched once from the application component reached through the
 * given context. Every setData call on this holder reuses that loader, so the context must lead to
 * the app that holds the component.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.home.HomeBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class FunctionHolder extends BaseHolder<HomeBean.ListBean.CateBean> {

    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;

    private final Context mContext;
    private final ImageLoader imageLoader;

    public FunctionHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        // The loader is looked up once here, so binding many items does no further component
        // lookups.
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }
    @Override
    public void setData(@NonNull HomeBean.ListBean.CateBean data, int position) {
        tvType.setText(data.getName());
        imageLoader.loadImage(mContext, ImageConfigImpl
                .builder()
                .url(data.getImage())
                .imageView(ivType)
                .build());
    }
}
