// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A frame around one content view (its first child). Pulling the content down past a short
 * distance while it is at its top starts a refresh, pulling it up while at its bottom starts a
 * load more; autoRefresh()/autoLoadMore() start them from code. A started refresh or load runs
 * until finishRefresh()/finishLoadMore(); a second one does not start meanwhile. There is no
 * header animation: the content only follows the finger while pulled.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    private int mState = STATE_NONE;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mDisableContentWhenRefresh = false;
    private boolean mDisableContentWhenLoading = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * Also turns load more on.
     */
    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        if (listener != null) {
            mEnableLoadMore = true;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
        }
        return this;
    }

    /**
     * Starts a refresh as if the user pulled: the refresh listener's onRefresh runs now. Returns
     * false, doing nothing, while refresh is disabled or a refresh or load is running.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        mState = STATE_REFRESHING;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
        return true;
    }

    /**
     * Starts a load more as if the user pulled up: the listener's onLoadMore runs now. Returns
     * false, doing nothing, while load more is disabled or a refresh or load is running.
     */
    @Override
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore) {
            return false;
        }
        mState = STATE_LOADING;
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((mState == STATE_REFRESHING && mDisableContentWhenRefresh)
                || (mState == STATE_LOADING && mDisableContentWhenLoading)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_NONE) {
                    break;
                }
                float dy = ev.getY() - mDownY;
                View content = getChildAt(0);
                if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
                    mDragDirection = 1;
                    return true;
                }
                if (dy < -mTouchSlop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) {
                    mDragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDragDirection == 0 && mState == STATE_NONE) {
                    if (dy > mTouchSlop && mEnableRefresh) {
                        mDragDirection = 1;
                    } else if (dy < -mTouchSlop && mEnableLoadMore) {
                        mDragDirection = -1;
                    }
                }
                if (content != null && mDragDirection != 0) {
                    float offset = mDragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                    content.setTranslationY(offset / 2);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float dy = ev.getY() - mDownY;
                if (content != null) {
                    content.setTranslationY(0);
                }
                int direction = mDragDirection;
                mDragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (direction > 0 && dy >= mTriggerDistance) {
                        autoRefresh();
                    } else if (direction < 0 && -dy >= mTriggerDistance) {
                        autoLoadMore();
                    }
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
