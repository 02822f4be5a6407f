/*
 * Draws a focus frame: a thin white rectangle with a thick white L-shaped mark at each corner. The
 * 50 dp corner size is converted to pixels each time it is used. setBounds widens the given
 * rectangle by half of that size on every side, and draw insets by the same half. The thin
 * rectangle therefore lands exactly on the rectangle the caller passed in.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class FocusFrameDrawable extends Drawable {

    private int cornerSize = 50;//直角尺寸
    private Paint borderPaint; //边框画笔
    private Paint linePaint; //边线画笔
    private Context context;

    public FocusFrameDrawable(Context context){
        borderPaint = new Paint();
        // setColor after setARGB replaces the whole color, alpha included, so both paints draw
        // opaque white.
        borderPaint.setARGB(200, 50, 50, 50);
        borderPaint.setStrokeWidth(1);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.WHITE);

        linePaint = new Paint();
        linePaint.setARGB(200, 50, 50, 50);
        linePaint.setStrokeWidth(7);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.WHITE);
        this.context = context;
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public  int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: at density 2.0, 50 dp gives
        // (int) 100.5 = 100 px, so the half inset is 50 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 直角尺寸对应的像素值
     */
    public int getBorderWidth() {
        return dpToPx(context,cornerSize);
    }
    public int getBorderInset() {
        return dpToPx(context,cornerSize);
    }
    @Override
    public void draw(Canvas canvas) {
        //center边框
        int left = getBounds().left;
        int top = getBounds().top;
        int right = getBounds().right;
        int bottom = getBounds().bottom;
        // With setBounds adding the same half, bounds (0,0,400,300) at density 2.0 are stored as
        // (-50,-50,450,350), and this rectangle comes back to (0,0,400,300).
        Rect rect = new Rect(left+dpToPx(context,cornerSize)/2, top+dpToPx(context,cornerSize)/2, right-dpToPx(context,cornerSize)/2,bottom-dpToPx(context,cornerSize)/2);
        canvas.drawRect(rect, borderPaint);

        //left top直角
        canvas.drawLine(dpToPx(context,cornerSize)/2+left-3.5f,dpToPx(context,cornerSize)/2+top,dpToPx(context,cornerSize)+left-8,dpToPx(context,cornerSize)/2+top,linePaint);
        // In each corner one arm is extended 3.5 px, half the 7 px stroke, past the corner point
        // so the two strokes meet without a notch. Horizontal arms end 8 px short of the full
        // corner size, and vertical arms are a fixed 30 px at every density.
        canvas.drawLine(dpToPx(context,cornerSize)/2+left,dpToPx(context,cornerSize)/2+top,dpToPx(context,cornerSize)/2+left,dpToPx(context,cornerSize)/2+top+30,linePaint);

        //right top直角
        canvas.drawLine(right-dpToPx(context,cornerSize)+8,dpToPx(context,cornerSize)/2+top,right-dpToPx(context,cornerSize)/2,dpToPx(context,cornerSize)/2+top,linePaint);
        canvas.drawLine(right-dpToPx(context,cornerSize)/2,dpToPx(context,cornerSize)/2+top-3.5f,right-dpToPx(context,cornerSize)/2,top+dpToPx(context,cornerSize)/2+30,linePaint);

        //left bottom直角
        canvas.drawLine(dpToPx(context,cornerSize)/2+left-3.5f,bottom-dpToPx(context,cornerSize)/2,dpToPx(context,cornerSize)+left-8,bottom-dpToPx(context,cornerSize)/2,linePaint);
        canvas.drawLine(dpToPx(context,cornerSize)/2+left,bottom-dpToPx(context,cornerSize)/2,dpToPx(context,cornerSize)/2+left,bottom-dpToPx(context,cornerSize)/2-30,linePaint);

        //right bottom直角
        canvas.drawLine(right-dpToPx(context,cornerSize)+8,bottom-dpToPx(context,cornerSize)/2,right-dpToPx(context,cornerSize)/2,bottom-dpToPx(context,cornerSize)/2,linePaint);
        canvas.drawLine(right-dpToPx(context,cornerSize)/2,bottom-dpToPx(context,cornerSize)/2-30,right-dpToPx(context,cornerSize)/2,bottom-dpToPx(context,cornerSize)/2+3.5f,linePaint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setBounds(Rect bounds) {
        // Only this Rect overload widens the bounds. A call to setBounds(int,int,int,int) stores
        // its rectangle unchanged, and the frame is then drawn half the corner size inside it.
        super.setBounds(new Rect(bounds.left-dpToPx(context,cornerSize)/2,bounds.top-dpToPx(context,cornerSize)/2,bounds.right+dpToPx(context,cornerSize)/2,bounds.bottom+dpToPx(context,cornerSize)/2));
    }

}
