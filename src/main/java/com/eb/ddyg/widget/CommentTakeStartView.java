/*
 * Builds a row of five StartView stars and turns a tap or drag over them into a score from 1 to 5,
 * which getScore reads back. Each constructor calls init, which creates the children. onTouchEvent
 * hit-tests the pointer against each child's bounds and passes the matched index to refresh, which
 * recolors the stars and stores the score. currentScore stays 0 until the first hit.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.jess.arms.utils.ArmsUtils;

//评价打星
public class CommentTakeStartView extends LinearLayout {
    public CommentTakeStartView(Context context) {
        super(context);
        init();
    }

    public CommentTakeStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentTakeStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 0 means no star has been picked yet; after any hit it holds the touched index plus one.
     */
    private int currentScore = 0;
    int touchSlop;
    int itemSize;

    public void init() {
        // Children are cleared first, so a repeat call of this public method still leaves exactly
        // five stars.
        removeAllViews();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        touchSlop = itemSize / 2;
        int level = 5;
        if (level != 0) {
            itemSize = ArmsUtils.dip2px(getContext(), 20);
            for (int i = 0; i < level; i++) {
                StartView startView = new StartView(getContext());
                startView.setCheck(false);
                // Each star after the first gets a 20dp left margin, so the gaps fall between
                // stars and none comes before the first.
                if (i != 0) {
                    LayoutParams lp = new LayoutParams(itemSize, itemSize);
                    lp.setMargins(ArmsUtils.dip2px(getContext(), 20), 0, 0, 0);
                    startView.setLayoutParams(lp);
                } else {
                    startView.setLayoutParams(new LayoutParams(itemSize, itemSize));
                }
                addView(startView);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float startX = event.getX();
        float startY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Children are tested in order 0 to 4 and the first match wins. Each box is
                // widened by touchSlop on top, bottom and right but not on the left. A point
                // outside all five leaves the score unchanged.
                if ((getChildAt(0).getBottom() + touchSlop) > startY && startY > (getChildAt(0).getTop() - touchSlop) &&
                        (getChildAt(0).getRight() + touchSlop) > startX && startX > (getChildAt(0).getLeft())) {
                    refresh(0);
                } else if ((getChildAt(1).getBottom() + touchSlop) > startY && startY > (getChildAt(1).getTop() - touchSlop) &&
                        (getChildAt(1).getRight() + touchSlop) > startX && startX > (getChildAt(1).getLeft())) {
                    refresh(1);
                } else if ((getChildAt(2).getBottom() + touchSlop) > startY && startY > (getChildAt(2).getTop() - touchSlop) &&
                        (getChildAt(2).getRight() + touchSlop) > startX && startX > (getChildAt(2).getLeft())) {
                    refresh(2);
                } else if ((getChildAt(3).getBottom() + touchSlop) > startY && startY > (getChildAt(3).getTop() - touchSlop) &&
                        (getChildAt(3).getRight() + touchSlop) > startX && startX > (getChildAt(3).getLeft())) {
                    refresh(3);
                } else if ((getChildAt(4).getBottom() + touchSlop) > startY && startY > (getChildAt(4).getTop() - touchSlop) &&
                        (getChildAt(4).getRight() + touchSlop) > startX && startX > (getChildAt(4).getLeft())) {
                    refresh(4);
                }
                break;
        }
        // Returning true for every event claims the gesture at ACTION_DOWN, which lets ACTION_MOVE
        // reach this view so dragging updates the score.
        return true;
    }

    private void refresh(int scroe) {
        currentScore = scroe;
        for (int i = 0; i < 5; i++) {
            StartView childAt = (StartView) getChildAt(i);
            if(i <= scroe){
                childAt.setCheck(true);
                // Runs for each checked star, so the stored score ends as the index plus one. For
                // example, touching the third star (index 2) checks stars 0 to 2 and gives 3.
                currentScore = scroe + 1;
            }else{
                childAt.setCheck(false);
            }
        }
    }

    public int getScore() {
        return currentScore;
    }
}
