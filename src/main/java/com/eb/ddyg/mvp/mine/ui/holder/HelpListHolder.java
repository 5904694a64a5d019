/*
 * Binds a help row that shows only an entry's title. Tapping the title hands that entry's full
 * content to the BtnListener given through setBtnListener. That listener must be set before the
 * first tap, because the handler calls it without a null check.
 */
package com.eb.ddyg.mvp.mine.ui.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.HelpBean;
import com.eb.ddyg.widget.OnMultiClickListener;
import com.jess.arms.base.BaseHolder;

public class HelpListHolder extends BaseHolder<HelpBean> {

    private final Context mContext;

    @BindView(R.id.tv_content)
    TextView tvContent;
    private BtnListener mBtnListener;

    public HelpListHolder(View itemView, Context mContet) {
        super(itemView);
        this.mContext = mContet;
    }

    @Override
    public void setData(@NonNull HelpBean data, int position) {
        tvContent.setText(data.getTitle());
        // A new listener is attached on every bind, so a tap reports the content of the entry now
        // shown, not one bound earlier to this recycled row.
        tvContent.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                mBtnListener.onContent(data.getContent());
            }
        });
    }

    public void setBtnListener(BtnListener btnListener) {
        mBtnListener = btnListener;
    }

    public interface BtnListener {
        void onContent(String content);
    }
}
