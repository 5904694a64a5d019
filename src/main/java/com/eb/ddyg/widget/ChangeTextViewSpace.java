/*
 * Text view that widens the gaps between letters. setText stores the raw text, and applySpacing
 * rebuilds the displayed text with a scaled no-break space between each pair of characters.
 * setSpacing and setText both rerun the rebuild, so they can be called in either order.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 字间距可调的 TextView：每两个字之间插入一个按 spacing 缩放的空格。
 * getText() 返回未加空格的原文，复制邀请码时拿到的就是原文。
 */
public class ChangeTextViewSpace extends TextView {

    // 不在声明处赋值：父类构造里会先调用 setText
    private float spacing;
    /**
     * Null only before the first setText; getText then falls back to the displayed text.
     */
    private CharSequence originalText;

    public ChangeTextViewSpace(Context context) {
        super(context);
    }

    public ChangeTextViewSpace(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeTextViewSpace(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // A null text is stored as empty, so applySpacing can read its length and shows nothing.
        originalText = text == null ? "" : text;
        applySpacing();
    }

    @Override
    public CharSequence getText() {
        return originalText == null ? super.getText() : originalText;
    }

    private void applySpacing() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < originalText.length(); i++) {
            builder.append(originalText.charAt(i));
            if (i + 1 < originalText.length()) {
                // A no-break space keeps line wrapping from splitting the text at an inserted gap.
                builder.append("\u00A0");
            }
        }
        SpannableString finalText = new SpannableString(builder.toString());
        // 奇数位置是插入的空格，按 (spacing + 1) / 10 横向缩放
        for (int i = 1; i < builder.length(); i += 2) {
            // Example: "AB" becomes "A", space, "B", and index 1 gets the span. With the default
            // spacing of 0 the gap is 0.1 of a space, and with spacing 9 it is a full space.
            finalText.setSpan(new ScaleXSpan((spacing + 1) / 10), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        super.setText(finalText, BufferType.SPANNABLE);
    }
}
