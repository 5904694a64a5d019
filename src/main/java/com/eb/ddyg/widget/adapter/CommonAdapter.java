/*
 * Specialises MultiItemTypeAdapter with one delegate that accepts every item. All rows share one
 * layout, and the subclass's convert binds each row.
 */
package com.eb.ddyg.widget.adapter;

import android.content.Context;

import com.eb.ddyg.base.adapter.ItemViewDelegate;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：给出布局 id，实现 convert 绑定数据即可。
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    /**
     * Stored for subclasses; the delegate itself returns the captured constructor parameter.
     */
    protected int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                // Accepting every item makes this delegate index 0, so the view type is always 0.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
