/*
 * Draws one entry of a logistics tracking list as a timeline step. The first row is styled apart
 * from the rest, with its own marker views, text colours and a top margin. The last row hides
 * viewLine1. The list given at construction supplies the last index, so it must be the same list
 * the adapter shows.
 */
package com.eb.ddyg.mvp.order.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.order.LogisticsBean;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 描述：物流信息holder
 */
public class LogisticsInfoHolder extends BaseHolder<LogisticsBean> {
    private final List<LogisticsBean> mInfos;
    private final Context mContext;
    @BindView(R.id.viewLine1)
    View viewLine1;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view0)
    View view0;
    @BindView(R.id.root)
    ConstraintLayout root;

    public LogisticsInfoHolder(View itemView, List<LogisticsBean> infos, Context context) {
        super(itemView);
        mContext = context;
        mInfos = infos;
    }

    @Override
    public void setData(@NonNull LogisticsBean data, int position) {
        // The root's current params are changed in place and re-applied at the end, so the margin
        // change takes effect.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) root.getLayoutParams();
        // Both branches set every marker's visibility, both text colours and the margin, so a
        // recycled row never keeps the first row's styling.
        if (position == 0) {
            view0.setVisibility(View.INVISIBLE);
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            tvContent.setTextColor(Color.parseColor("#FE535B"));
            tvTime.setTextColor(Color.parseColor("#FE535B"));
            // 25 dp converted to pixels for the screen density; for example, about 50 px at
            // density 2.
            lp.setMargins(0, ArmsUtils.dip2px(mContext, 25f), 0, 0);
        } else {
            lp.setMargins(0, 0, 0, 0);
            view0.setVisibility(View.VISIBLE);
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
            tvContent.setTextColor(Color.parseColor("#BABFCD"));
            tvTime.setTextColor(Color.parseColor("#BABFCD"));
        }
        // With 4 entries, position 3 is the last and hides viewLine1; a single entry is both the
        // first and the last.
        if (position == mInfos.size() - 1) {
            viewLine1.setVisibility(View.GONE);
        } else {
            viewLine1.setVisibility(View.VISIBLE);
        }
        tvTime.setText(data.getFtime());
        tvContent.setText(data.getContext());
        root.setLayoutParams(lp);
    }
}
