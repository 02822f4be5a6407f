/*
 * An EditText whose getBackground ignores whatever background is set on the view and instead
 * returns the app's blank_drawable resource, loaded through ContextCompat on each call; all three
 * constructors only pass their arguments through to EditText.
 */
package com.jalvelor.formatfactory.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.jalvelor.formatfactory.R;

public class EdittextForBack extends EditText {

    public EdittextForBack(Context context) {
        super(context);
    }

    public EdittextForBack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdittextForBack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Drawable getBackground() {
        return ContextCompat.getDrawable(getContext(), R.drawable.blank_drawable);
    }

}
