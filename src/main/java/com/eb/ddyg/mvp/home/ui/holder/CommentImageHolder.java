/*
 * Shows one comment image. Each bound string is treated as an image URL and loaded into the single
 * bound ImageView through the app's shared image loader, falling back to the default image when
 * the load fails.
 */
package com.eb.ddyg.mvp.home.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

public class CommentImageHolder extends BaseHolder<String> {


    @BindView(R.id.iv_comment)
    ImageView ivComment;
    private final ImageLoader imageLoader;
    private final Context mContext;

    /**
     * The context both resolves the app component for the loader and is passed to every load call.
     */
    public CommentImageHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        imageLoader = ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public void setData(@NonNull String data, int position) {
        imageLoader.loadImage(mContext, ImageConfigImpl.builder()
                .url(data)
                .imageView(ivComment)
                .errorPic(R.drawable.img_defaultimg)
                .build());
    }
}
