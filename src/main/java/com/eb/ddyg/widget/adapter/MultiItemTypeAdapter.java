/*
 * Delegates are kept in insertion order, and each delegate's index in that list doubles as its
 * RecyclerView view type. getItemViewType picks the first delegate that claims the item,
 * onCreateViewHolder inflates that delegate's layout, and onBindViewHolder hands binding back to
 * the same delegate through the holder's view type. The item click listener is read at click time,
 * so it can be set or replaced after the holders exist.
 */
package com.eb.ddyg.widget.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.eb.ddyg.base.adapter.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局 RecyclerView 适配器：每种布局是一个 ItemViewDelegate，按 isForViewType 选出。
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            // The first match wins: with delegates [A, B] and an item both accept, the type is 0
            // and A binds it.
            if (mDelegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // An item that no delegate claims stops the list with this exception rather than showing a
        // blank row.
        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ViewHolder holder = ViewHolder.createViewHolder(mContext, parent,
                mDelegates.get(viewType).getItemViewLayoutId());
        // Attached once per holder; getAdapterPosition is read at click time, so the position
        // stays right after rebinding or moves, though it can be NO_POSITION while the adapter is
        // changing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder's stored view type picks the delegate, so binding uses the same delegate that
        // created the layout.
        mDelegates.get(holder.getItemViewType()).convert(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Returns the adapter's own list, so changes to it need the usual notify calls.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
