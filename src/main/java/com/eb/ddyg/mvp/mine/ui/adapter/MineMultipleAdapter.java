package com.eb.ddyg.mvp.mine.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eb.ddyg.R;
import com.eb.ddyg.bean.home.FunctionBean;
import com.eb.ddyg.bean.mine.MineSectionMultipleItem;

import java.util.List;

/**
 * @desc 我的页面分组多布局
 */
public class MineMultipleAdapter extends BaseSectionMultiItemQuickAdapter<MineSectionMultipleItem, BaseViewHolder> {


    /**
     * TYPE1 rows carry an order-count badge, and TYPE2 rows use a second layout that gets no
     * badge handling. Every item's type must be TYPE1 or TYPE2 to find a registered layout.
     */
    public MineMultipleAdapter(int sectionHeadResId, List data) {
        super( sectionHeadResId, data);
        addItemType(MineSectionMultipleItem.TYPE1, R.layout.list_mine_layout);
        addItemType(MineSectionMultipleItem.TYPE2, R.layout.list_mine_layout2);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, MineSectionMultipleItem item) {
        // Header title clicks reach the adapter's child-click listener, not its item-click
        // listener.
        helper.setVisible(R.id.tv_more, item.isMore());
        helper.setText(R.id.tv_head_type,item.header);
        helper.addOnClickListener(R.id.tv_head_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineSectionMultipleItem item) {
        int itemViewType= helper.getItemViewType();

        FunctionBean functionBean = item.getFunction();
        helper.setText(R.id.tv_type, functionBean.getType());
        helper.setImageDrawable(R.id.iv_type, functionBean.getDrawable());
        // getNum() must not be null here. Only the exact text "0" hides the badge, and any other
        // text, such as "00", is shown as it is.
        switch (itemViewType){
            case MineSectionMultipleItem.TYPE1:
                // hide the count badge when there is nothing to show
                if(functionBean.getNum().equals("0")){
                    helper.getView(R.id.tv_order_num).setVisibility(View.GONE);

                }else{
                    helper.getView(R.id.tv_order_num).setVisibility(View.VISIBLE);

                }
                helper.setText(R.id.tv_order_num, functionBean.getNum());

                break;
            default:
                break;
        }
    }
}
