// Stand-in for MarqueeView (com.sunfusheng.marqueeview): only the members this app calls.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Shows a list of texts one line at a time, turning to the next every interval ms.
 */
public class MarqueeView extends ViewFlipper {

    private int mInterval = 3000;
    private float mTextSize = 14;
    private int mTextColor = Color.parseColor("#333333");

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(mInterval);
    }

    /**
     * Replaces the shown texts with these and starts turning them when there is more than one.
     */
    public void startWithList(List<? extends CharSequence> notices) {
        stopFlipping();
        removeAllViews();
        for (CharSequence notice : notices) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            textView.setTextColor(mTextColor);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(notice);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
