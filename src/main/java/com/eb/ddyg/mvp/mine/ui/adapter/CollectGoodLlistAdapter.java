/*
 * Shows collected goods with CollectGoodListHolder, or a single EmptyHolder placeholder when
 * nothing is collected. Emptiness of mInfos drives count, view type, holder and layout. setShow
 * and setAllSelect change manage and selection flags on every bean and then redraw everything, so
 * the holders can read those flags from the beans when they rebind.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.CollectListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.CollectGoodListHolder;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CollectGoodLlistAdapter extends DefaultAdapter<CollectListBean.ListBean.DataBean> {

    /**
     * Context passed into both holder kinds at creation.
     */
    private final Context mContet;

    private static final int TYPE_DATA = 0;// 列表
    private static final int TYPE_EMPTY = 1;// 空



    public CollectGoodLlistAdapter( Context context ,  List<CollectListBean.ListBean.DataBean> infos) {
        super(infos);
        mContet = context;

    }

    @Override
    public int getItemCount() {
        // One row for an empty list, for the placeholder, and otherwise one row per collected
        // item.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every position gets the same type, decided only by whether the list is empty.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<CollectListBean.ListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new CollectGoodListHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<CollectListBean.ListBean.DataBean> holder, int position) {
        if (holder instanceof CollectGoodListHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The empty row binds a null bean, with the goods-collection empty constant passed as
            // the position.
            holder.setData(null, Constant.TYPE_EMPTY_COLLECTION_GOODS);
        }

    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_collection_goods : R.layout.layout_empty;
    }



    /**
     * Sets manage mode on or off for every item and always clears the selection, so switching
     * modes starts with nothing selected. For example, setShow(false) on three selected items
     * leaves all three unselected and out of manage mode.
     */
    public void setShow(boolean b) {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setPlayManager(b);
            mInfos.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Forces manage mode on for every item, then sets each one's selection to b.
     * setAllSelect(false) therefore deselects everything but stays in manage mode. On an empty
     * list only the placeholder is redrawn.
     */
    public void setAllSelect(boolean b) {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setPlayManager(true);
            mInfos.get(i).setSelect(b);

        }
        notifyDataSetChanged();

    }
}
