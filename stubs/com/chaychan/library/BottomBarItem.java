// Stand-in for BottomBarLayout (com.chaychan.library): only the members this app calls.
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eb.ddyg.R;

/**
 * One bottom tab: an icon over a label, each with a normal and a selected look.
 * XML attributes (res/values/attrs_stubs.xml, declare-styleable BottomBarItem): itemText,
 * iconNormal, iconSelected, textColorNormal, textColorSelected.
 */
public class BottomBarItem extends LinearLayout {

    private final ImageView mImageView;
    private final TextView mTextView;
    private Drawable mIconNormal;
    private Drawable mIconSelected;
    private int mTextColorNormal = Color.parseColor("#999999");
    private int mTextColorSelected = Color.parseColor("#333333");

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        CharSequence text = null;
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
            text = ta.getText(R.styleable.BottomBarItem_itemText);
            mIconNormal = ta.getDrawable(R.styleable.BottomBarItem_iconNormal);
            mIconSelected = ta.getDrawable(R.styleable.BottomBarItem_iconSelected);
            mTextColorNormal = ta.getColor(R.styleable.BottomBarItem_textColorNormal, mTextColorNormal);
            mTextColorSelected = ta.getColor(R.styleable.BottomBarItem_textColorSelected, mTextColorSelected);
            ta.recycle();
        }
        mImageView = new ImageView(context);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setText(text);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setStatus(false);
    }

    public TextView getTextView() {
        return mTextView;
    }

    /**
     * Shows the selected icon and colour when true, the normal ones when false.
     */
    public void setStatus(boolean isSelected) {
        Drawable icon = isSelected && mIconSelected != null ? mIconSelected : mIconNormal;
        mImageView.setImageDrawable(icon);
        mTextView.setTextColor(isSelected ? mTextColorSelected : mTextColorNormal);
    }
}
