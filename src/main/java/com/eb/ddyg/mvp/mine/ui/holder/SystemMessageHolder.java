/*
 * Binds a system message row: title, time, content and a selection mark. The mark's visibility
 * follows the bean's isPlayManager flag, and its image follows isSelect. Changing a row therefore
 * means changing those bean flags and binding the row again.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.mine.SystemMessageBean;
import com.jess.arms.base.BaseHolder;

public class SystemMessageHolder extends BaseHolder<SystemMessageBean.DataBean>{

    private final Context mContext;
    @BindView(R.id.cb_select)
    ImageView cbSelect;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;
    @BindView(R.id.tv_message_content)
    TextView tvMessageContent;

    public SystemMessageHolder(View itemView, Context mContet) {
        super(itemView);
        this.mContext = mContet;
    }

    @Override
    public void setData(@NonNull SystemMessageBean.DataBean bean, int position) {
        tvMessageTitle.setText(bean.getTitle());
        tvTime.setText(bean.getCreated_at());
        tvMessageContent.setText(bean.getContent());

        // Both flags are applied in both directions on every bind, so a recycled row shows only
        // this bean's state.
        if(bean.isPlayManager()){
            cbSelect.setVisibility(View.VISIBLE);
        }else{
            cbSelect.setVisibility(View.GONE);
        }

        // The image is chosen even while the mark is hidden, so it is already correct when the
        // mark becomes visible.
        if(bean.isSelect()){
            cbSelect.setImageResource(R.drawable.xtxx_xuanze);
        }else{
            cbSelect.setImageResource(R.drawable.xtxx_xuanze1);
        }
    }
}
