/*
 * Binds one sub-category cell in the grid: the category name plus its image. The constructor
 * fetches the app-wide ImageLoader once from the context's AppComponent. setData runs for each
 * bound cell and shows the default drawable when the image cannot be loaded.
 */
package com.eb.ddyg.mvp.sort.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.sort.SortLefterBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class SortRightHolder extends BaseHolder<SortLefterBean.CateBean> {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    private final Context mContext;
    private final ImageLoader imageLoader;


    /**
     * The parameters come as view then context, matching the call in SortRightAdapter.
     */
    public SortRightHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(mContext);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    public void setData(@NonNull SortLefterBean.CateBean bean, int position) {
        tvType.setText(bean.getName());
        // A load is issued on every bind into this cell's ImageView, so a recycled cell gets the
        // image of its new bean.
        imageLoader.loadImage(mContext,
                ImageConfigImpl
                        .builder()
                        .url(bean.getImage())
                        .imageView(ivImg)
                        .errorPic(R.drawable.img_defaultimg)
                        .build());
    }
}
