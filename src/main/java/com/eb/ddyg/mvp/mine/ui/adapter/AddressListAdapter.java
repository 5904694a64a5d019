/*
 * Lists the user's addresses on top of the framework's DefaultAdapter. When the list is empty it
 * shows a single placeholder row instead. Item count, view type, holder choice and layout all
 * switch on whether mInfos is empty, so either every row is an AddressListHolder or there is
 * exactly one EmptyHolder row.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.base.MyBaseApplication;
import com.eb.ddyg.bean.mine.AddressListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.AddressListHolder;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class AddressListAdapter extends DefaultAdapter<AddressListBean.ListBean.DataBean> {

    private static final int TYPE_DATA = 0;// 列表
    private static final int TYPE_EMPTY = 1;// 空

    public AddressListAdapter(List<AddressListBean.ListBean.DataBean> infos) {
        super(infos);
    }

    @Override
    public int getItemCount() {
        // An empty list returns 1 so the placeholder row exists; 4 addresses return 4.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on list emptiness, not on position, so all rows share one type at any
        // moment.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<AddressListBean.ListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        // EmptyHolder gets the application instance as its context, since this adapter keeps no
        // context of its own.
        return viewType == TYPE_DATA ? new AddressListHolder(v) : new EmptyHolder(v, MyBaseApplication.getInstance());
    }

    @Override
    public void onBindViewHolder(BaseHolder<AddressListBean.ListBean.DataBean> holder, int position) {
        if (holder instanceof AddressListHolder) {
            holder.setData(mInfos.get(position), position);

        } else if (holder instanceof EmptyHolder) {
            // Passes no bean and gives the address-empty constant in the position argument.
            holder.setData(null, Constant.TYPE_EMPTY_ADDRESS);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        // Must agree with getHolder: the data type pairs list_address with AddressListHolder, and
        // the empty type pairs layout_empty with EmptyHolder.
        return viewType == TYPE_DATA ? R.layout.list_address : R.layout.layout_empty;
    }
}
