/*
 * Holds the tag data and one change listener, through which notifyDataChanged reaches the layout
 * that registered it. getView builds each tag's view, and the two empty hooks can be overridden to
 * react when a tag is selected or unselected.
 */
package com.eb.ddyg.widget.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器：getView 创建每个标签，onSelected / unSelected 响应选中变化。
 */
public abstract class TagAdapter<T> {

    /**
     * getCount treats a null list as empty.
     */
    private final List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    interface OnDataChangedListener {
        void onChanged();
    }

    /**
     * Package-private so that only TagFlowLayout registers; a later call replaces the earlier
     * listener.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 数据变化后调用，重新生成全部标签
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
