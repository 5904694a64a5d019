/*
 * Fills one merchant-application record. The OptingView row shows the apply time on the left and
 * the status text on the right in the primary color. A separate text view shows the reply or a
 * placeholder.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.BusinessListBean;
import com.eb.ddyg.widget.OptingView;
import com.jess.arms.base.BaseHolder;

public class BusinessListHolder extends BaseHolder<BusinessListBean.ListBean> {

    private final Context mContext;
    @BindView(R.id.tv_shop_name)
    TextView   tvShopName;
    @BindView(R.id.tv_feedback)
    TextView   tvFeedback;
    @BindView(R.id.ov_apply_time)
    OptingView ovApplyTime;

    public BusinessListHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
    }

    @Override
    public void setData(@NonNull BusinessListBean.ListBean data, int position) {
        // The color is read from resources through the stored context and is reapplied on every
        // bind.
        ovApplyTime.setRightTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        String statusDup = data.getStatusDup();
        ovApplyTime.setRightText(statusDup);
        String createdAtDup = data.getCreatedAtDup();
        // The prefix label is joined to the time string as given. A null time would show as the
        // text null.
        ovApplyTime.setLeftText("申请时间:" + createdAtDup);
        tvShopName.setText(data.getName());
        String reply = data.getReply();
        // TextUtils.isEmpty treats null and an empty string alike, so both show the no-feedback
        // placeholder.
        if (!TextUtils.isEmpty(reply)) {
            tvFeedback.setText(reply);
        } else {
            tvFeedback.setText("暂无反馈");
        }
    }
}
