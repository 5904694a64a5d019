/*
 * Builds its whole loading view in code in onCreate, a centred white card with a spinner and a
 * label, so it needs no layout resource. Callers just create it, show it and dismiss it.
 */
package com.eb.ddyg.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;

/**
 * 加载中对话框：圆角白底上一个转圈和“加载中...”。
 */
public class SweetAlertDialog extends Dialog {

    public SweetAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because features can't be requested once content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = ArmsUtils.dip2px(context, 20);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        // A GradientDrawable gives the card its white fill and 8 dp rounded corners.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(ArmsUtils.dip2px(context, 8));
        content.setBackground(background);

        content.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setPadding(0, ArmsUtils.dip2px(context, 10), 0, 0);
        content.addView(textView);

        setContentView(content);
        // A transparent window background leaves only the rounded card visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 关闭对话框
     */
    public void dismissWithAnimation() {
        // Runs a plain dismiss.
        dismiss();
    }
}
