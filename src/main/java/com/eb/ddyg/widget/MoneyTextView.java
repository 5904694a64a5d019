/*
 * Shows a label and an amount side by side by inflating a layout with two TextViews into itself
 * and styling both from XML attributes. init reads text, color, size and boldness for each, plus
 * the amount's left margin, from the MoneyTagStyle attributes once at construction. The public
 * setters change the text or size of either view afterwards.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eb.ddyg.R;
import com.jess.arms.utils.ArmsUtils;

public class MoneyTextView extends LinearLayout {

    /**
     * Kept for the dip2px conversions in the size setters.
     */
    private Context mContext;

    private TextView mTag;

    private TextView mText;

    private boolean isLeftBold;
    private boolean isRightBold;

    public MoneyTextView(Context context) {
        super(context);
        mContext = context;
        init(context, null);
    }

    public MoneyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing true as the third argument makes the layout's views children of this
        // LinearLayout, so the amount's LayoutParams below are LinearLayout ones.
        View view = LayoutInflater.from(context).inflate(R.layout.money_text_layout, this, true);
        mTag = view.findViewById(R.id.tv_tag);
        mText = view.findViewById(R.id.tv_text);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MoneyTagStyle);
        if(typedArray != null) {
            String tagText = typedArray.getString(R.styleable.MoneyTagStyle_moneyTagText);
            // Colors fall back to 0, a fully transparent color, when the attribute is missing.
            int tagColor = typedArray.getColor(R.styleable.MoneyTagStyle_moneyTagColor, 0);
            // getDimension returns pixels from the attribute. The fallback of 14sp is given in
            // pixels as well when the attribute is absent.
            int tagSize = (int) typedArray.getDimension(R.styleable.MoneyTagStyle_moneyTagSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, context.getResources().getDisplayMetrics()));
            isLeftBold = typedArray.getBoolean(R.styleable.MoneyTagStyle_leftBold, false);
            isRightBold = typedArray.getBoolean(R.styleable.MoneyTagStyle_rightBold, false);

            // Both branches set a typeface, so each view gets a known typeface even when the
            // attribute is absent.
            if(isLeftBold){
                mTag.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                mTag.setTypeface(Typeface.DEFAULT);
            }

            if(isRightBold){
                mText.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                mText.setTypeface(Typeface.DEFAULT);
            }

            String text = typedArray.getString(R.styleable.MoneyTagStyle_moneyText);
            int textColor = typedArray.getColor(R.styleable.MoneyTagStyle_moneyColor, 0);
            int textSize = (int) typedArray.getDimension(R.styleable.MoneyTagStyle_moneySize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18.0F, context.getResources().getDisplayMetrics()));
            // Unlike the text sizes, this fallback is a raw 5 pixels and is not scaled by density.
            int textMarginLeft = (int) typedArray.getDimension(R.styleable.MoneyTagStyle_moneyMarginLeft, 5.0F);

            mTag.setText(tagText);
            mTag.setTextColor(tagColor);
            // The sizes are already in pixels, so COMPLEX_UNIT_PX keeps setTextSize from scaling
            // them again.
            mTag.setTextSize(TypedValue.COMPLEX_UNIT_PX, tagSize);

            mText.setText(text);
            mText.setTextColor(textColor);
            mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            // The cast holds because the layout was inflated with this LinearLayout as its parent.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) mText.getLayoutParams();
            param.leftMargin = textMarginLeft;
            mText.setLayoutParams(param);

        }
        // Recycling returns the TypedArray to the system pool, so it must not be read after this
        // line.
        typedArray.recycle();

    }

    public void setRightText(String text){
        mText.setText(text);
    }

    public void setmTagSize(int size){
        mTag.setTextSize(ArmsUtils.dip2px(mContext, size));
    }

    public void setmTextSize(int size){
        mText.setTextSize(ArmsUtils.dip2px(mContext, size));
    }

    public void setLeftText(String text){
        mTag.setText(text);
    }
}
