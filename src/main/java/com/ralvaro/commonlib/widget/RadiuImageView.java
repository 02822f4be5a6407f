/*
 * Rounds the view's corners by giving it an outline provider and turning on outline clipping, so
 * everything the view draws is cut to a rounded rectangle.
 */
package com.ralvaro.commonlib.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to rounded corners (the thumbnails of the file rows).
 */
public class RadiuImageView extends ImageView {

    public RadiuImageView(Context context) {
        this(context, null);
    }

    public RadiuImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiuImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp converted to pixels once, at construction; at density 3 this is 18 px.
        final float radius = 6 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the current width and height each time the outline is built, so the
                // corners follow size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without this the outline would only shape shadows and would not clip the drawing.
        setClipToOutline(true);
    }
}
