/*
 * Shows group-order rows with GroupListHolder, or one EmptyHolder placeholder when the list is
 * empty. Each data row's holder gets a listener that forwards its button and goods taps to the
 * adapter's BtnListener, adding the bound position for button taps. Count, view type, holder and
 * layout all switch on whether mInfos is empty.
 */
package com.eb.ddyg.mvp.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.FightListBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.eb.ddyg.mvp.mine.ui.holder.GroupListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class GroupListAdapter extends DefaultAdapter<FightListBean.DataBean> {

    private static final int TYPE_DATA = 0;// 列表
    private static final int TYPE_EMPTY = 1;// 空


    private final Context mContet;
    /**
     * Receives the callbacks forwarded from every row's holder; it is set through setBtnListener.
     */
    private BtnListener mBtnListener;

    public GroupListAdapter(Context context, List<FightListBean.DataBean> infos) {
        super(infos);
        mContet = context;
    }

    @Override
    public int getItemCount() {
        // One placeholder row when empty, otherwise one row per order.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided by emptiness, not by position.
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<FightListBean.DataBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new GroupListHolder(v, mContet) : new EmptyHolder(v, mContet);
    }

    @Override
    public void onBindViewHolder(BaseHolder<FightListBean.DataBean> holder, int position) {

        if (holder instanceof GroupListHolder) {
            holder.setData(mInfos.get(position), position);

            ((GroupListHolder)holder).setBtnListener(new GroupListHolder.BtnListener() {
                @Override
                public void onClicke(FightListBean.DataBean bean, String type) {
                    // Forwards the bean and type the holder reports, adding the adapter position
                    // the holder's callback does not carry.
                    mBtnListener.onClick(bean, type,position);
                }

                @Override
                public void onGoodsClick(String id) {
                    // Goods taps pass only the id through, with no position.
                    mBtnListener.onGoodsClick(id);
                }
            });
        } else if (holder instanceof EmptyHolder) {
            // The placeholder uses the generic empty constant, with a null bean.
            holder.setData(null, Constant.TYPE_EMPTY);
        }
    }


    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.order_list_layout : R.layout.layout_empty;
    }


    public void setBtnListener(BtnListener btnListener) {
        mBtnListener = btnListener;
    }

    /**
     * onClick carries the order bean, the action type string from the holder, and the row
     * position. onGoodsClick carries only a goods id.
     */
    public interface BtnListener {
        void onClick(FightListBean.DataBean bean,String type,int position);
        void onGoodsClick(String id);
    }
}
