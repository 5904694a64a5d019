/*
 * Clips the image's drawing to a rounded rectangle sized to the view. The path is rebuilt in each
 * onDraw, so size changes are picked up without extra hooks.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.jess.arms.utils.ArmsUtils;

/**
 * 圆角图片：四个角按 5dp 圆角裁剪后再绘制图片。
 */
public class RoundImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rectF = new RectF();
    /**
     * A pixel radius from dip2px; addRoundRect uses it for both x and y, giving circular corners.
     */
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = ArmsUtils.dip2px(context, 5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rectF.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        // save and restore limit the clip to the image drawn by super.onDraw.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
