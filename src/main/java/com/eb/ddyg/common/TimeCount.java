/*
 * Counts down on a TextView: each tick locks the view and shows the whole seconds left, and the
 * finish callback restores the label and clickability.
 */
package com.eb.ddyg.common;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码的倒计时: 计时中按钮不可点, 显示剩余秒数; 结束后恢复可点。
 */
public class TimeCount extends CountDownTimer {
    private TextView textView;

    /**
     * @param millisInFuture    总时长(毫秒)
     * @param countDownInterval 间隔(毫秒)
     */
    public TimeCount(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division floors, so 59999 ms left shows "59s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        // cancel() does not call onFinish, so a cancelled count leaves the view unclickable,
        // showing its last text.
        textView.setText("获取验证码");
        textView.setClickable(true);
    }
}
