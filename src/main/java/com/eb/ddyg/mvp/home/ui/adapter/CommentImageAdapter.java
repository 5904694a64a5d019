/*
 * Shows a list of image strings, one comment_img cell each, through a CommentImageHolder that gets
 * the context given at construction; there is a single view type and no placeholder row.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.mvp.home.ui.holder.CommentImageHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CommentImageAdapter extends DefaultAdapter<String>{

    private final Context mContext;

    /**
     * Takes the list first and the context second, the reverse of the other adapters in this
     * package.
     */
    public CommentImageAdapter( List<String> infos,Context mContext) {
        super(infos);
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public BaseHolder<String> getHolder(@NonNull View v, int viewType) {
        return new CommentImageHolder( v,mContext);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.comment_img;
    }


}
