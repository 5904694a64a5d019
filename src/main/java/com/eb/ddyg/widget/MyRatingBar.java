package com.eb.ddyg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.eb.ddyg.R;
import com.jess.arms.utils.ArmsUtils;

/**
 * 星级评分条：一排五个 StartView。setStarRating 显示分数（四舍五入到整星），
 * starTouchable 为 true（默认）时点按或滑动可打分，getStarRating 取回分数。
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private float starRating;
    private boolean touchable;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRatingBar);
        int starSize = (int) typedArray.getDimension(R.styleable.MyRatingBar_starSize, ArmsUtils.dip2px(context, 15));
        int starSpacing = (int) typedArray.getDimension(R.styleable.MyRatingBar_starSpacing, ArmsUtils.dip2px(context, 5));
        touchable = typedArray.getBoolean(R.styleable.MyRatingBar_starTouchable, true);
        typedArray.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            StartView startView = new StartView(context);
            LayoutParams lp = new LayoutParams(starSize, starSize);
            if (i != 0) {
                lp.setMargins(starSpacing, 0, 0, 0);
            }
            addView(startView, lp);
        }
    }

    public void setStarRating(float rating) {
        starRating = rating;
        int checked = Math.round(rating);
        for (int i = 0; i < STAR_COUNT; i++) {
            ((StartView) getChildAt(i)).setCheck(i < checked);
        }
    }

    public float getStarRating() {
        return starRating;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 触点在第几颗星（含其右侧间隔）上，就打几分
                float x = event.getX();
                for (int i = 0; i < STAR_COUNT; i++) {
                    int right = i == STAR_COUNT - 1 ? getWidth() : getChildAt(i + 1).getLeft();
                    if (x < right) {
                        setStarRating(i + 1);
                        break;
                    }
                }
                break;
        }
        return true;
    }
}
