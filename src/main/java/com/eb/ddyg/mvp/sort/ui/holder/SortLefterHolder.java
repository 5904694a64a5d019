/*
 * Paints one left-column category row: white when the bean's select flag is set, color_f5
 * otherwise, with the category name as its label. The background is set on every bind, so a
 * recycled row never keeps an old highlight.
 */
package com.eb.ddyg.mvp.sort.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.sort.SortLefterBean;
import com.jess.arms.base.BaseHolder;

public class SortLefterHolder extends BaseHolder<SortLefterBean.CateBean> {
    @BindView(R.id.tv_type)
    TextView tvType;

    private final Context mContext;

    public SortLefterHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(@NonNull SortLefterBean.CateBean bean, int position) {
        if (bean.isSelect()){
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }else {
            itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5));
        }
        tvType.setText(bean.getName());
    }
}
