/*
 * Shows business list entries with BusinessListHolder, or one EmptyHolder placeholder when the
 * list is empty. Every override decides by whether mInfos has entries, so count, type, holder and
 * layout all change together. The stored context is passed into whichever holder getHolder builds.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.BusinessListHolder;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class BusinessListAdapter extends DefaultAdapter<BusinessListBean.ListBean> {
    /**
     * Context kept for building holders, passed to both BusinessListHolder and EmptyHolder.
     */
    private final Context mContet;

    private static final int TYPE_DATA = 0;// 列表
    private static final int TYPE_EMPTY = 1;// 空


    public BusinessListAdapter(Context context, List<BusinessListBean.ListBean> infos) {
        super(infos);
        mContet = context;
    }

    @Override
    public int getItemCount() {
        // Returns 1 when mInfos is empty so the placeholder row exists; 5 entries return 5.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on emptiness, so position is not consulted.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<BusinessListBean.ListBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new BusinessListHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<BusinessListBean.ListBean> holder, int position) {
        if (holder instanceof BusinessListHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The placeholder row gets a null bean and the business-empty constant in place of a
            // position.
            holder.setData(null, Constant.TYPE_EMPTY_BUSINESS);
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        // Keeps the layout paired with the holder: list_business for data rows, layout_empty for
        // the placeholder.
        return viewType == TYPE_DATA ? R.layout.list_business : R.layout.layout_empty;
    }
}
