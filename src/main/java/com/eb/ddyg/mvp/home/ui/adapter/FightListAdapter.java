/*
 * Lists GoodsInfoBean.AssOrderBean entries and shows one placeholder row when there are none.
 * Count, view type, holder, layout and binding all branch on mInfos being empty: data rows use
 * item_group_booking_vh with FightListHolder, and the placeholder uses layout_empty with
 * EmptyHolder. A tap inside a data row surfaces that entry's assOrderId through the listener given
 * to setFightListener.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodsInfoBean;
import com.eb.ddyg.common.Constant;
import com.eb.ddyg.mvp.home.ui.holder.FightListHolder;
import com.eb.ddyg.mvp.mine.ui.holder.EmptyHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class FightListAdapter extends DefaultAdapter<GoodsInfoBean.AssOrderBean.ListBean>{

    private final Context mContet;

    private  final static int TYPE_DATA = 0;

    private  final static int TYPE_EMPTY = 1;//空数据

    private  FightListener  mFightListener;

    public FightListAdapter( Context context,List<GoodsInfoBean.AssOrderBean.ListBean> infos) {
        super(infos);
        mContet = context;
    }

    @Override
    public int getItemCount() {
        // Reports 1 for an empty list so the placeholder shows; otherwise the real size.
        return mInfos.size() == 0 ? 1 : mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mInfos.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }

    @NonNull
    @Override
    public BaseHolder<GoodsInfoBean.AssOrderBean.ListBean> getHolder(@NonNull View v, int viewType) {
        return viewType == TYPE_DATA ? new FightListHolder(v,mContet):  new EmptyHolder(v,mContet);
    }

    /**
     * Each bind installs a fresh forwarding listener on the holder, replacing the one from its
     * previous position. It reads mFightListener at click time, so setFightListener must be called
     * before the first tap.
     */
    @Override
    public void onBindViewHolder( BaseHolder<GoodsInfoBean.AssOrderBean.ListBean> holder, int position) {
        if (holder instanceof FightListHolder) {
            holder.setData(mInfos.get(position), position);
            ((FightListHolder) holder).setFightListener(new FightListHolder.FightListener() {
                @Override
                public void onClick(String assOrderId) {
                    mFightListener.onClick(assOrderId);
                }
            });
        } else if (holder instanceof EmptyHolder) {
            // The placeholder gets null data and Constant.RECODING rather than the TYPE_CP the
            // comment and coupon lists pass.
            holder.setData(null, Constant.RECODING);
        }
    }
    @Override
    public int getLayoutId(int viewType) {
        return viewType == TYPE_DATA ? R.layout.item_group_booking_vh:R.layout.layout_empty;
    }

    public void setFightListener(FightListener fightListener) {
        mFightListener = fightListener;
    }

    public void onDestroy(){

    }

    public interface FightListener{
        void onClick(String assOrderId);
    }


}
