// Stand-in for BottomBarLayout (com.chaychan.library): only the members this app calls.
package com.chaychan.library;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the BottomBarItem children declared in its XML. A tap on an item shows that item's
 * page of the ViewPager (or, without a pager, selects the item); each change of page selects the
 * matching item and tells the OnItemSelectedListener the item, the previous and the current
 * position. A tap on the already selected item tells the listener again with both positions the
 * same. The first item starts selected.
 */
public class BottomBarLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final List<BottomBarItem> mItems = new ArrayList<>();
    private ViewPager mViewPager;
    private int mCurrentItem;
    private OnItemSelectedListener mOnItemSelectedListener;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initItems();
    }

    private void initItems() {
        mItems.clear();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof BottomBarItem)) {
                continue;
            }
            final BottomBarItem item = (BottomBarItem) child;
            final int position = mItems.size();
            mItems.add(item);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == mCurrentItem) {
                        if (mOnItemSelectedListener != null) {
                            mOnItemSelectedListener.onItemSelected(item, mCurrentItem, position);
                        }
                    } else if (mViewPager != null) {
                        mViewPager.setCurrentItem(position, false);
                    } else {
                        onPageSelected(position);
                    }
                }
            });
        }
        if (mCurrentItem < mItems.size()) {
            mItems.get(mCurrentItem).setStatus(true);
        }
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (position < 0 || position >= mItems.size()) {
            return;
        }
        int previous = mCurrentItem;
        if (previous < mItems.size()) {
            mItems.get(previous).setStatus(false);
        }
        mItems.get(position).setStatus(true);
        mCurrentItem = position;
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(mItems.get(position), previous, position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
