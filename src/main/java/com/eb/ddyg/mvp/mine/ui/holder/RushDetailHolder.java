/*
 * Binds a reward detail row: status text, date, a rate with a percent sign appended, and reward
 * points with a plus sign in front.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.RushDetailBean;
import com.jess.arms.base.BaseHolder;

public class RushDetailHolder extends BaseHolder<RushDetailBean.ListBean.DataBean> {

    private final Context mContext;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.tv_num)
    TextView tvNum;
    public RushDetailHolder(View itemView, Context mContet) {
        super(itemView);
        this.mContext = mContet;
    }

    @Override
    public void setData(@NonNull RushDetailBean.ListBean.DataBean data, int position) {
        tvState.setText(data.getStatusDup());
        tvTime.setText(data.getDate());
        // The rate is concatenated as is, so a rate of 12 shows as "12%".
        tvPercentage.setText(data.getRate() + "%");
        // Always prefixed with "+", so a reward of 30 points shows as "+30".
        tvNum.setText("+" + data.getReward_point());
    }
}
