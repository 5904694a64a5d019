/*
 * Renders one list_confirm_order row per order group and funnels text typed into any row up to a
 * single listener. Each holder gets its own forwarding callback when created; that callback reads
 * mOnInputTextChangedListener only when text changes, so the listener may be set after rows exist
 * but must be set before the user types.
 */
package com.eb.ddyg.mvp.home.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodDetailBean;
import com.eb.ddyg.mvp.home.ui.holder.ConfirmOrderListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class ConfirmOrderListAdapter extends DefaultAdapter<GoodDetailBean.OrderGoodsBean>{

    private final Context mContet;

    private ConfirmOrderListHolder.OnInputTextChangedListener mOnInputTextChangedListener;

    public ConfirmOrderListAdapter(Context context,List<GoodDetailBean.OrderGoodsBean> infos) {
        super(infos);
        mContet = context;
    }

    @NonNull
    @Override
    public BaseHolder<GoodDetailBean.OrderGoodsBean> getHolder(@NonNull View v, int viewType) {
        // The holder reports the row's sid with the text, which is how the single listener tells
        // rows apart.
        ConfirmOrderListHolder confirmOrderListHolder = new ConfirmOrderListHolder(v, mContet);
        confirmOrderListHolder.addOnInputTextChangedListener(new ConfirmOrderListHolder.OnInputTextChangedListener() {
            @Override
            public void afterTextChanged(String sid, String inputText) {
                mOnInputTextChangedListener.afterTextChanged(sid,inputText);
            }
        });
        return confirmOrderListHolder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.list_confirm_order;
    }


    public void addOnInputTextChangedListener(ConfirmOrderListHolder.OnInputTextChangedListener onInputTextChangedListener) {
        mOnInputTextChangedListener = onInputTextChangedListener;
    }

    /**
     * Same shape as the holder's callback, taking a supplier id and the typed content;
     * addOnInputTextChangedListener accepts the holder's interface type, not this one.
     */
    public interface  OnInputTextChangedListener{
         void afterTextChanged(String supplierId,String content);
    }


}
