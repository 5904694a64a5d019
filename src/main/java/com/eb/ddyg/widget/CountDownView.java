/*
 * Hours:minutes:seconds countdown built from five text views in a row. countTime holds the
 * remaining seconds, and setCountTime stores and displays it. startCountDown schedules the tick on
 * a main-thread handler; each tick subtracts a second, redraws through showTime and reschedules
 * itself until zero, then tells the end listener. The style setters only change single text views.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;

/**
 * 倒计时控件：时 : 分 : 秒 五个 TextView 排成一行，每秒刷新一次。
 * setCountTime 的时间单位是秒；样式方法都返回自身以便链式调用。
 */
public class CountDownView extends LinearLayout {

    /**
     * Wraps a Gravity value; its only constant is centre, which the gravity setters apply to a
     * text view.
     */
    public enum CountDownViewGravity {
        GRAVITY_CENTER(Gravity.CENTER);

        private final int gravity;

        CountDownViewGravity(int gravity) {
            this.gravity = gravity;
        }
    }

    public interface CountDownEndListener {
        void onCountDownEnd();
    }

    private TextView hourTv;
    private TextView hourColonTv;
    private TextView minuteTv;
    private TextView minuteColonTv;
    private TextView secondTv;

    /**
     * Remaining seconds, never negative: setCountTime clamps its input, and the tick stops
     * subtracting at zero.
     */
    private long countTime;
    private CountDownEndListener countDownEndListener;
    /**
     * Tied to the main looper, so ticks update the text views on the UI thread whichever thread
     * called startCountDown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (countTime > 0) {
                countTime--;
            }
            showTime();
            // Example: starting at 2, the first tick shows 00:00:01 and reschedules. The second
            // shows 00:00:00, calls the listener once and posts nothing more. Starting at 0, the
            // first tick calls the listener at once.
            if (countTime <= 0) {
                if (countDownEndListener != null) {
                    countDownEndListener.onCountDownEnd();
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // Children are added in display order, so the row reads hour, colon, minute, colon,
        // second.
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        hourTv = addTextView();
        hourColonTv = addTextView();
        minuteTv = addTextView();
        minuteColonTv = addTextView();
        secondTv = addTextView();
        hourColonTv.setText(":");
        minuteColonTv.setText(":");
        showTime();
    }

    private TextView addTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        int padding = ArmsUtils.dip2px(getContext(), 2);
        textView.setPadding(padding, 0, padding, 0);
        addView(textView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private void showTime() {
        // 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. Hours do not
        // wrap, so 90000 seconds shows 25.
        long hour = countTime / 3600;
        long minute = countTime % 3600 / 60;
        long second = countTime % 60;
        hourTv.setText(String.format("%02d", hour));
        minuteTv.setText(String.format("%02d", minute));
        secondTv.setText(String.format("%02d", second));
    }

    /**
     * 宽高单位 dp，0 表示自适应
     */
    private void setSize(TextView textView, int width, int height) {
        // The cast holds because addTextView gave each child LinearLayout parameters.
        // setLayoutParams makes the new size take effect.
        LayoutParams lp = (LayoutParams) textView.getLayoutParams();
        lp.width = width == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ArmsUtils.dip2px(getContext(), width);
        lp.height = height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : ArmsUtils.dip2px(getContext(), height);
        textView.setLayoutParams(lp);
    }

    public CountDownView setCountTime(long time) {
        // Setting a time neither starts nor stops ticking; while running, the next tick goes on
        // from the new value.
        countTime = time < 0 ? 0 : time;
        showTime();
        return this;
    }

    public CountDownView startCountDown() {
        // Removing first keeps a second call from running two ticks a second. The first change
        // appears one second after the call.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        return this;
    }

    public CountDownView stopCountDown() {
        // Also removes the handler's pending tick, which would otherwise keep this view referenced
        // until the count ends.
        handler.removeCallbacks(tick);
        return this;
    }

    public CountDownView setCountDownEndListener(CountDownEndListener countDownEndListener) {
        // Called on the main thread when a tick brings the count to zero; null means no callback.
        this.countDownEndListener = countDownEndListener;
        return this;
    }

    // ---------------- 时 ----------------

    public CountDownView setHourTvBackgroundRes(int resId) {
        hourTv.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setHourTvTextColorHex(String colorHex) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        hourTv.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    public CountDownView setHourTvGravity(CountDownViewGravity gravity) {
        hourTv.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourTvTextSize(float textSize) {
        // Sizes are in scaled pixels, so they follow the user's font scale.
        hourTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    public CountDownView setHourColonTvBackgroundColorHex(String colorHex) {
        hourColonTv.setBackgroundColor(Color.parseColor(colorHex));
        return this;
    }

    public CountDownView setHourColonTvSize(int width, int height) {
        setSize(hourColonTv, width, height);
        return this;
    }

    public CountDownView setHourColonTvTextColorHex(String colorHex) {
        hourColonTv.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    public CountDownView setHourColonTvGravity(CountDownViewGravity gravity) {
        hourColonTv.setGravity(gravity.gravity);
        return this;
    }

    public CountDownView setHourColonTvTextSize(float textSize) {
        hourColonTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    // ---------------- 分 ----------------

    public CountDownView setMinuteTvBackgroundRes(int resId) {
        minuteTv.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setMinuteTvTextColorHex(String colorHex) {
        minuteTv.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    public CountDownView setMinuteTvTextSize(float textSize) {
        minuteTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    public CountDownView setMinuteColonTvSize(int width, int height) {
        setSize(minuteColonTv, width, height);
        return this;
    }

    public CountDownView setMinuteColonTvTextColorHex(String colorHex) {
        minuteColonTv.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    public CountDownView setMinuteColonTvTextSize(float textSize) {
        minuteColonTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }

    // ---------------- 秒 ----------------

    public CountDownView setSecondTvBackgroundRes(int resId) {
        secondTv.setBackgroundResource(resId);
        return this;
    }

    public CountDownView setSecondTvTextColorHex(String colorHex) {
        secondTv.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    /**
     * Takes sp like the other text-size setters; the colon views keep their own sizes.
     */
    public CountDownView setSecondTvTextSize(float textSize) {
        secondTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        return this;
    }
}
