/*
 * An image view carrying a public margin field, mMargins, which getLayoutMargins returns; it
 * starts at 0 until a caller assigns it.
 */
package com.instacart.tooltip;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class TooltipOverlay extends AppCompatImageView {
    public int mMargins;

    public int getLayoutMargins() {
        return this.mMargins;
    }

    public TooltipOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
