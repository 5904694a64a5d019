/*
 * A horizontal row of star views whose checked count tracks a stored float rating. Touch input
 * writes whole ratings through the same setter that callers use, so the stars and getStarRating
 * stay in step.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.jess.arms.utils.ArmsUtils;

/**
 * 星级评分条：一排五个 15dp 的 StartView，间隔 5dp。setStarRating 显示分数（四舍五入到整星），
 * 点按或滑动可打分，getStarRating 取回分数。
 */
public class MyRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private float starRating;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dip2px turns the dp sizes into pixels for the fixed star size and gap.
        int starSize = ArmsUtils.dip2px(context, 15);
        int starSpacing = ArmsUtils.dip2px(context, 5);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            StartView startView = new StartView(context);
            LayoutParams lp = new LayoutParams(starSize, starSize);
            // Only stars after the first get a left margin, so the gaps sit between stars and not
            // at the row's start.
            if (i != 0) {
                lp.setMargins(starSpacing, 0, 0, 0);
            }
            addView(startView, lp);
        }
    }

    public void setStarRating(float rating) {
        starRating = rating;
        // Math.round sets the number of checked stars: 3.5 checks 4 and 2.4 checks 2, while
        // getStarRating still returns the unrounded value; 5 or more checks all of them.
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
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 触点在第几颗星（含其右侧间隔）上，就打几分
                float x = event.getX();
                for (int i = 0; i < STAR_COUNT; i++) {
                    // Star i's right edge is the next star's left edge, so the gap after a star
                    // counts toward it, and the last star reaches the view's width; for example,
                    // an x inside the gap after the second star gives 2.
                    int right = i == STAR_COUNT - 1 ? getWidth() : getChildAt(i + 1).getLeft();
                    // An x left of the view gives 1; an x past the width matches no star and
                    // leaves the rating unchanged.
                    if (x < right) {
                        setStarRating(i + 1);
                        break;
                    }
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the following ACTION_MOVE events
        // coming to this view.
        return true;
    }
}
