/*
 * Draws one filled five-pointed star scaled to the view's size and colored by a checked flag.
 * CommentTakeStartView lines up five of them and flips the flag with setCheck.
 */
package com.eb.ddyg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

//评价打星
public class StartView extends View {
    public StartView(Context context) {
        this(context, null);
    }

    public StartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int width,height;
    private boolean isCheck;
    private Paint paint;
    private Path path;

    public void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        path = new Path();
    }

    /**
     * invalidate schedules onDraw, so the color change shows at once.
     */
    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The size is read on the first draw with nonzero bounds and kept after that.
        if(width == 0) width=getWidth();
        if(height == 0 ) height=getHeight();
        if(isCheck){
            paint.setColor(Color.parseColor("#FFC602"));
        }else {
            paint.setColor(Color.parseColor("#999999"));
        }

        path.reset();

        // The ten points alternate outer tips and inner corners, placed as fractions of width and
        // height. Multiplying before dividing in int math keeps precision; for example, width 56
        // gives 39*56/112 = 19 for the first inner x.
        path.moveTo(width/2,0);
        path.lineTo(39*width/112,19*height/56);
        path.lineTo(0,41*height/112);
        path.lineTo(15*width/56,71*height/112);
        path.lineTo(11*width/56, height);
        path.lineTo(width/2,45*height/56);
        path.lineTo(45*width/56,height);
        path.lineTo(41*width/56,71*height/112);
        path.lineTo(width, 41*height/112);
        path.lineTo(73*width/112, 19*height/56);
        path.close();

        canvas.drawPath(path,paint);

    }
}
