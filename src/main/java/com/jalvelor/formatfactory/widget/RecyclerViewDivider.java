/*
 * Draws a fixed-thickness line below each RecyclerView child and reserves matching space under
 * every item. The drawable is the theme's listDivider unless a drawable resource replaces it. The
 * colour constructor adds a Paint-filled rectangle drawn over the same area. onDraw paints the
 * line across the list's padded width.
 */
package com.jalvelor.formatfactory.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    /**
     * Thickness in pixels, 2 by default; the drawable constructor replaces it with the drawable's
     * intrinsic height.
     */
    private int mDividerHeight = 2;
    private int mOrientation;
    private Drawable mDivider;
    /**
     * Theme attribute read for the default divider drawable.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };
    public RecyclerViewDivider(Context context, int orientation) {
        // Only the two LinearLayoutManager orientation constants are accepted; any other value
        // throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;

        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }
    //通过Drawable设置分割线,使用Drawable中的分割条
    public RecyclerViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // The inset then equals the drawable's own height.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDividerHeight = dividerHeight;
        // The theme drawable from the delegated constructor stays set, so both it and this
        // rectangle are drawn.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same bottom inset, whatever the orientation, so the strip drawn in
        // onDraw has room below each child.
        outRect.set(0,0,0,mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if(mOrientation == StaggeredGridLayoutManager.VERTICAL){
            drawHorizontal(c, parent);
        } else{
            drawHorizontal(c, parent);
        }
    }

    /**
     * The strip runs horizontally whatever the variable names say. x spans from paddingLeft to the
     * width minus paddingRight. y spans from the child's bottom plus its bottom margin, down by
     * mDividerHeight. A child with bottom 200, margin 0 and thickness 2 gets y from 200 to 202.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingLeft();
        final int bottom = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for(int i = 0; i< childCount; i++){
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getBottom() + layoutParams.bottomMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(top, left, bottom, right);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(top, left, bottom, right, mPaint);
            }
        }
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
            if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
