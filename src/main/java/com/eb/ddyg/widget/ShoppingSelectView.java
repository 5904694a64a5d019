/*
 * setData rebuilds all children from a list of spec groups: a title TextView, then a FlowLayout of
 * value TextViews. The selection lives in the ValuesBean objects themselves, so a re-run of
 * setData shows the last choices. A tap rewrites every value in its group, repaints that
 * FlowLayout, then reports to the listener together with the whole list, from which the caller can
 * read the other groups' choices.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.eb.ddyg.bean.GoodsSpecBean;
import com.eb.ddyg.widget.flowlayout.FlowLayout;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

/**
 * 商品规格选择：每个规格组一行标题，下面是该组的规格值。
 * 每组单选，点选后回调 OnSelectedListener，并把选中状态写回 ValuesBean.setSelect。
 */
public class ShoppingSelectView extends LinearLayout {

    /**
     * Must be set before the user taps a value, because the click handler calls it directly.
     */
    private OnSelectedListener mOnSelectedListener;
    /**
     * Kept only so it can be passed back in onSelected.
     */
    private List<GoodsSpecBean.ListBean> mData;

    public ShoppingSelectView(Context context) {
        this(context, null);
    }

    public ShoppingSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        mOnSelectedListener = onSelectedListener;
    }

    public void setData(List<GoodsSpecBean.ListBean> data) {
        mData = data;
        // Clears the old rows so each call replaces the content instead of appending to it.
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < data.size(); i++) {
            final GoodsSpecBean.ListBean bean = data.get(i);
            // Final copies of the loop indexes so the click handlers can capture them.
            final int groupPosition = i;

            TextView tvTitle = new TextView(context);
            tvTitle.setText(bean.getName());
            tvTitle.setTextColor(Color.parseColor("#333333"));
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTitle.setPadding(0, ArmsUtils.dip2px(context, 10), 0, ArmsUtils.dip2px(context, 5));
            addView(tvTitle);

            final FlowLayout flowLayout = new FlowLayout(context);
            final List<GoodsSpecBean.ListBean.ValuesBean> values = bean.getValues();
            for (int k = 0; k < values.size(); k++) {
                final GoodsSpecBean.ListBean.ValuesBean value = values.get(k);
                final int position = k;
                TextView tvValue = new TextView(context);
                tvValue.setText(value.getValue());
                tvValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvValue.setGravity(Gravity.CENTER);
                int h = ArmsUtils.dip2px(context, 12);
                int v = ArmsUtils.dip2px(context, 5);
                tvValue.setPadding(h, v, h, v);
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, v, ArmsUtils.dip2px(context, 10), v);
                flowLayout.addView(tvValue, lp);
                // The initial look comes from the bean, so preset selections show at once.
                showState(tvValue, value.isSelect());
                tvValue.setOnClickListener(new OnMultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // 同组单选
                        for (int j = 0; j < values.size(); j++) {
                            values.get(j).setSelect(j == position);
                            showState((TextView) flowLayout.getChildAt(j), j == position);
                        }
                        // Tapping an already selected value still reports it; the arguments are
                        // group name, value text, group index, value index, group bean and the
                        // full list.
                        mOnSelectedListener.onSelected(bean.getName(), value.getValue(),
                                groupPosition, position, bean, mData);
                    }
                });
            }
            addView(flowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Only the background and text colour change between the two states; padding and size stay the
     * same.
     */
    private void showState(TextView textView, boolean select) {
        if (select) {
            textView.setBackgroundResource(R.drawable.fe_bg_line);
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            textView.setBackgroundResource(R.drawable.type_bg);
            textView.setTextColor(getResources().getColor(R.color.color_a2a));
        }
    }
}
