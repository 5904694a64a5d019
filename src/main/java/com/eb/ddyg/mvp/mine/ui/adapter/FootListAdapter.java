/*
 * Shows the user's footprint entries with FootListHolder, or a single EmptyHolder placeholder when
 * there are none. Count, view type, holder and layout each branch on whether mInfos is empty.
 * setShow and setAllSelect rewrite the manage and selection flags on every entry and then redraw
 * all rows, and holders read those flags when they rebind.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.FootListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.FootListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class FootListAdapter extends DefaultAdapter<FootListBean.DataBean> {

    /**
     * Context passed to FootListHolder and EmptyHolder when they are created.
     */
    private final Context mContet;

    private static final int TYPE_DATA = 0;// 列表
    private static final int TYPE_EMPTY = 1;// 空


    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    public FootListAdapter(Context context, List<FootListBean.DataBean> infos) {
        super(infos);
        mContet = context;
    }

    @Override
    public int getItemCount() {
        // Returns 1 for no entries so the placeholder appears, and otherwise the entry count.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The view type depends only on emptiness, so position has no effect.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<FootListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        // Pairs with getLayoutId: TYPE_DATA builds FootListHolder over list_foot, and TYPE_EMPTY
        // builds EmptyHolder over layout_empty.
        return viewType == TYPE_DATA ? new FootListHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<FootListBean.DataBean> holder, int position) {
        if (holder instanceof FootListHolder) {
            holder.setData(mInfos.get(position), position);
        } else if (holder instanceof EmptyHolder) {
            // The placeholder binds a null bean, with the footprint empty constant passed in place
            // of a position.
            holder.setData(null, Constant.TYPE_EMPTY_FOOT);
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.list_foot : R.layout.layout_empty;
    }



    /**
     * Enables or disables manage mode on every entry and always clears its selection. For example,
     * setShow(false) after selecting two entries leaves none selected.
     */
    public void setShow(boolean b) {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setPlayManager(b);
            mInfos.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Manage mode is forced on for all entries and each selection is set to b, so both select-all
     * and deselect-all keep the list in manage mode.
     */
    public void setAllSelect(boolean b) {
        for (int i = 0; i < mInfos.size(); i++) {
            mInfos.get(i).setPlayManager(true);
            mInfos.get(i).setSelect(b);

        }
        notifyDataSetChanged();

    }
}
