// Stand-in for BannerViewPager 2.x (com.zhpan.bannerview): only the members this app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A frame holding a ViewPager with one page per item of the list given to create(List). Each
 * page is inflated from the layout of a ViewHolder from the HolderCreator and bound by its
 * onBind. A tap on a page reports the page's position to the OnPageClickListener. With auto play
 * the pages turn every interval ms; with loop the last page is followed by the first. No
 * indicator is drawn.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<T> mList = new ArrayList<>();
    private HolderCreator<VH> mHolderCreator;
    private OnPageClickListener mOnPageClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mInterval = 3000;
    private boolean mCanLoop = true;
    private boolean mAutoPlay = false;
    private int mIndicatorVisibility = View.VISIBLE;
    private int mScrollDuration;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            int count = mList.size();
            if (count > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= count) {
                    if (!mCanLoop) {
                        return;
                    }
                    next = 0;
                }
                // With loop on, the step from the last page back to page 0 is an instant jump
                // here; the library pages forward through an endless adapter, so that step is
                // animated like the others.
                mViewPager.setCurrentItem(next, next != 0);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    /**
     * Kept only: this stand-in draws no indicator.
     */
    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        mIndicatorVisibility = visibility;
        return this;
    }

    /**
     * Clips the banner to rounded corners of this radius in px.
     */
    public BannerViewPager<T, VH> setRoundCorner(final int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    /**
     * Kept only: pages scroll at the ViewPager's own speed.
     */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        mHolderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
        return this;
    }

    /**
     * Shows the list from its first page and starts auto play when it is on.
     */
    public void create(List<T> list) {
        stopLoop();
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mViewPager.setAdapter(new BannerAdapter());
        mViewPager.setCurrentItem(0, false);
        startLoop();
    }

    public void startLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
        if (mAutoPlay && mList.size() > 1) {
            mHandler.postDelayed(mLoopRunnable, mInterval);
        }
    }

    public void stopLoop() {
        mHandler.removeCallbacks(mLoopRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            VH holder = mHolderCreator.createViewHolder();
            View view = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(view, mList.get(position), position, mList.size());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnPageClickListener != null) {
                        mOnPageClickListener.onPageClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
