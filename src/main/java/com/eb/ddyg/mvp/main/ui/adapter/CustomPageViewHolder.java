/*
 * Page holder for a banner whose items are drawable resource ids. Each page inflates item_banner
 * and shows its id in the banner_image view.
 */
package com.eb.ddyg.mvp.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.eb.ddyg.R;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * 欢迎页轮播的一页：数据是图片资源 id。
 */
public class CustomPageViewHolder implements ViewHolder<Integer> {

    @Override
    public int getLayoutId() {
        return R.layout.item_banner;
    }

    @Override
    public void onBind(View itemView, Integer data, int position, int size) {
        ImageView imageView = itemView.findViewById(R.id.banner_image);
        // The Integer is unboxed here, so a null entry throws.
        imageView.setImageResource(data);
    }
}
