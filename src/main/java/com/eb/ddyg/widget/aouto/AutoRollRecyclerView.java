/*
 * Scrolls the list's content by 2 px every 16 ms through a Runnable that reposts itself on the
 * view's message queue for as long as both flags are set. A finger down stops it, and lifting or
 * cancelling the touch restarts it. canRun stays true once start() has run, so even after stop() a
 * later finger lift starts the scrolling again.
 */
package com.eb.ddyg.widget.aouto;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动向上滚动的 RecyclerView：start() 开始，stop() 停止；手指按住时暂停，松开后继续。
 */
public class AutoRollRecyclerView extends RecyclerView {

    // 每次滚动的间隔（毫秒）和距离（像素）
    private static final long TIME_AUTO_POLL = 16;
    private static final int SCROLL_STEP = 2;

    private boolean running;
    /**
     * Set by start() and never cleared in this class; it is what lets the up event resume after
     * the down event stopped the scrolling.
     */
    private boolean canRun;

    private final Runnable autoRollTask = new Runnable() {
        @Override
        public void run() {
            // A task that runs after stop() finds running false and ends without reposting itself.
            if (running && canRun) {
                scrollBy(0, SCROLL_STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoRollRecyclerView(Context context) {
        super(context);
    }

    public AutoRollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void start() {
        // stop() first removes the queued task, so repeated start() calls never queue a second
        // copy that would double the speed.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoRollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoRollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only running is cleared here, and canRun stays true, so the matching up or
                // cancel event knows to resume.
                if (running) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        // The event still goes to RecyclerView, so dragging by hand works while the auto scroll is
        // paused.
        return super.onTouchEvent(e);
    }
}
