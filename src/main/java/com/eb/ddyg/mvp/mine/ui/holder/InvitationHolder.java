/*
 * Binds an invitation row: the invited child's phone text and the bind time, both read straight
 * from the bean and shown unformatted.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.InvitationBean;
import com.jess.arms.base.BaseHolder;

public class InvitationHolder extends BaseHolder<InvitationBean.ListBean.DataBean> {

    private final Context mContext;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public InvitationHolder(View itemView, Context mContet) {
        super(itemView);
        this.mContext = mContet;
    }

    @Override
    public void setData(@NonNull InvitationBean.ListBean.DataBean data, int position) {
        // The child is fetched first so a missing child can be told apart from one that is present
        // before its phone text is read.
        InvitationBean.ListBean.DataBean.ChildBean child =data.getChild();
        // With no child, the phone view is cleared, so a recycled row does not keep the previous
        // row's text.
        if(child!=null) {
            tvPhone.setText(data.getChild().getPhoneDup());
        } else {
            tvPhone.setText("");
        }
        // The bind time string is shown exactly as the bean holds it; nothing here parses or
        // formats it.
        tvTime.setText(data.getBind_time());
    }
}
