/*
 * Shows BusinessListBean rows through BankManageHolder, or a single EmptyHolder placeholder row
 * when there is no data. Count, view type, holder and layout each test whether mInfos is empty, so
 * the four overrides stay consistent with one another. The context given at construction is passed
 * to whichever holder is created.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.BankManageHolder;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class BankManageMentAdapter extends DefaultAdapter<BusinessListBean> {
    /**
     * Context handed to both holder kinds when they are built in getHolder.
     */
    private final Context mContet;

    private static final int TYPE_DATA = 0;// 列表
    private static final int TYPE_EMPTY = 1;// 空


    public BankManageMentAdapter(Context context, List<BusinessListBean> infos) {
        super(infos);
        mContet = context;
    }

    @Override
    public int getItemCount() {
        // Reports 1 for an empty list so the placeholder can be drawn, and otherwise the real
        // size.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is chosen by emptiness alone; with data present, every position is TYPE_DATA.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<BusinessListBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new BankManageHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<BusinessListBean> holder, int position) {
        if (holder instanceof BankManageHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The empty row receives a null bean and Constant.TYPE_EMPTY_FOOT where a position
            // would normally go.
            holder.setData(null, Constant.TYPE_EMPTY_FOOT);
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        // The data type inflates list_bank_management for BankManageHolder, and the empty type
        // inflates layout_empty for EmptyHolder.
        return viewType == TYPE_DATA ? R.layout.list_bank_management : R.layout.layout_empty;
    }
}
