/*
 * A row with a left label and a right value, inflated from opting_layout. It is styled once from
 * the OptingStye attributes and can be changed later through setters. The right text can carry the
 * sy_gengduo drawable at its end; opRightImg toggles it at init and setShowImg toggles it later.
 * The row background defaults to line_f5 and can be swapped with setOvBg.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eb.ddyg.R;

public class OptingView extends LinearLayout {

    private TextView mLeft;
    private TextView mRight;
    private LinearLayout llOpting;
    /**
     * Reflects the opRightImg attribute only at construction; setShowImg does not update it.
     */
    private boolean mRightImg;
    private boolean isLeftBold;
    private String mLeftText;
    private String mRightText;

    /**
     * The only constructor takes an AttributeSet, so the view is built by XML inflation or with
     * attrs passed in explicitly.
     */
    public OptingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        View view = LayoutInflater.from(context).inflate(R.layout.opting_layout, this, true);
        mLeft = view.findViewById(R.id.operation_left);
        mRight = view.findViewById(R.id.operation_right);
        llOpting = view.findViewById(R.id.ll_opting);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OptingStye);
        if(typedArray != null){
            mLeftText = typedArray.getString(R.styleable.OptingStye_opLeftText);
            mLeft.setText(mLeftText);

            mRightText = typedArray.getString(R.styleable.OptingStye_opRightText);
            mRight.setText(mRightText);

            mRightImg = typedArray.getBoolean(R.styleable.OptingStye_opRightImg, false);
            isLeftBold = typedArray.getBoolean(R.styleable.OptingStye_opLeftBold, false);
            // getResourceId returns the line_f5 fallback when opBg is absent, so every row gets a
            // background.
            int opBg = typedArray.getResourceId(R.styleable.OptingStye_opBg, R.drawable.line_f5);
            llOpting.setBackgroundResource(opBg);

            if(isLeftBold){
                mLeft.setTypeface(Typeface.DEFAULT_BOLD);
            }else{
                mLeft.setTypeface(Typeface.DEFAULT);
            }


            if(!mRightImg){
                // Passing all nulls clears any drawable the layout may have set on the right text.
                mRight.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null);
            }else{
                // The WithIntrinsicBounds form sizes the drawable from its own dimensions, so no
                // setBounds call is needed.
                mRight.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.sy_gengduo),null);
            }
        }
        typedArray.recycle();
    }

    public void setLeftText(String leftText){
        mLeft.setText(leftText);
    }

    public void setLeftTextColor(int color){
        mLeft.setTextColor(color);
    }

    public void setRightText(String rightText){
        mRight.setText(rightText);
    }

    public void setRightTextColor(int color){
        mRight.setTextColor(color);
    }

    /**
     * The text is trimmed, so surrounding spaces are not returned; the same holds for getLeftText.
     */
    public String getRightText(){
        return mRight.getText().toString().trim();
    }

    public String getLeftText(){
        return mLeft.getText().toString().trim();
    }

    public void setOvBg(int bgId){
        llOpting.setBackgroundResource(bgId);
    }

    /**
     * Only switches to bold; no setter here restores the normal typeface.
     */
    public void setLeftTextBold(){
        mLeft.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * Uses the same branches as init, so the drawable can be added or removed after construction.
     */
    public void setShowImg(boolean isShow){
        if(!isShow){
            mRight.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null);
        }else{
            mRight.setCompoundDrawablesWithIntrinsicBounds(null,null, getResources().getDrawable(R.drawable.sy_gengduo),null);
        }
    }
}
