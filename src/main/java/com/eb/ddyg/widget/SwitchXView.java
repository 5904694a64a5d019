/*
 * Draws an on/off switch: a rounded track filled with the on or off color, with a white knob at
 * the right or left end. The state lives in currentStatus and changes through setStatus, which
 * redraws. onMeasure supplies the size the drawing uses, and onDraw places the knob from the state
 * on every pass.
 */
package com.eb.ddyg.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jess.arms.utils.ArmsUtils;

public class SwitchXView extends View {
    public SwitchXView(Context context) {
        this(context, null);
    }

    public SwitchXView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchXView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    Paint paint;
    Path path;
    int width, height,trueColor,falseColor,radius,currentX;
    boolean currentStatus = true;
    long currentTime;

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        path = new Path();
        trueColor = Color.parseColor("#FF7D1A");
        falseColor = Color.parseColor("#cccccc");
        // The switch starts off, replacing the field's initial true.
        currentStatus = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // The knob is 2dp smaller than the track's half-height, which leaves a margin of track
        // color around it.
        radius = height/2 - ArmsUtils.dip2px(getContext(), 2);
        currentX = height / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (currentStatus) {
            paint.setColor(trueColor);
            // At the right end the knob's center sits half a height from the right edge; for
            // example, width 100 and height 40 give 20 + 60 = 80.
            currentX = height / 2 + (width - height) ;
        } else {
            paint.setColor(falseColor);
            currentX = height / 2 ;
        }

        RectF rectF = new RectF(0, 0, width, height);
        // A corner radius of half the height makes the track ends semicircles.
        canvas.drawRoundRect(rectF, height / 2, height / 2, paint);
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(currentX, height / 2, radius, paint);

    }

    public boolean getStatus() {
        return currentStatus;
    }

    public void setStatus(boolean isOn) {
        currentStatus = isOn;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the update listener from invalidating a view that has left
        // the window.
        if (null != anim) {
            anim.cancel();
            anim = null;
        }
    }

    ValueAnimator anim;

    private void startSwitchAnimation() {
        if (currentStatus) {
            anim = ValueAnimator.ofInt(0, 30);

        } else {
            anim = ValueAnimator.ofInt(30, 0);
        }
        anim.setDuration(200);
        anim.setRepeatCount(0);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (int) animation.getAnimatedValue();
                // Maps the animated value from 0 to 30 linearly onto the knob's travel from the
                // left center to the right center; a value of 15 puts it halfway.
                currentX = height / 2 + (width - height) * currentValue / 30;
                invalidate();
                System.out.println(currentValue);
            }
        });
        anim.start();
    }
}
