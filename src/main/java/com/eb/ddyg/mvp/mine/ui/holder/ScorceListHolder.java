/*
 * Binds a points-history row: description, creation time and a signed amount whose sign comes from
 * the entry's type.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.ScoresListBean;
import com.jess.arms.base.BaseHolder;

public class ScorceListHolder extends BaseHolder<ScoresListBean.ListBean.DataBean> {

    private final Context mContext;

    @BindView(R.id.tv_sorce_title)
    TextView tvSorceTitle;
    @BindView(R.id.tv_sorce_time)
    TextView tvSorceTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    public ScorceListHolder(View itemView, Context mContet) {
        super(itemView);
        this.mContext = mContet;
    }

    @Override
    public void setData(@NonNull ScoresListBean.ListBean.DataBean data, int position) {

        tvSorceTitle.setText(data.getDesc());
        tvSorceTime.setText(data.getCreated_at_dup());
        // Type 1 gets "+" and every other type gets "-". With 20 points, type 1 shows "+20" and
        // type 2 shows "-20"; the point value itself is shown as given.
        if(data.getType()==1) {
            tvMoney.setText("+" + data.getPoint());
        }else{
            tvMoney.setText("-" + data.getPoint());
        }

    }
}
