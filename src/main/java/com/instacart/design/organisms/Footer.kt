/*
 * Builds a footer container from XML attributes, falling back to design-system defaults for
 * elevation, background, clipping and vertical padding. All values are read from one TypedArray,
 * except top padding, which comes from a second single-attribute query. Horizontal padding is left
 * as the base view already set it.
 */
package com.instacart.design.organisms

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.instacart.design.R.color
import com.instacart.design.icon.R.dimen
import com.instacart.design.icon.R.styleable

/**
 * A custom [ConstraintLayout] which applies an elevation to itself
 */
@Deprecated("Will be removed from design-system post U1 migration.")
class Footer @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    init {
        // The styled-attribute array must stay open until every read below is done and is recycled
        // only at the end.
        val array = context.obtainStyledAttributes(attrs, styleable.Footer, 0, 0)

        // An explicit android:elevation wins; otherwise the footer elevation dimension is used.
        elevation = array.getDimension(
            styleable.Footer_android_elevation,
            context.resources.getDimension(dimen.ds_footer_elevation)
        )

        // Fall back to the background color when no background is set
        background = array.getDrawable(styleable.Footer_android_background)
            ?: ColorDrawable(ContextCompat.getColor(context, color.ds_background))

        // Both clipping flags default to false, so children such as shadows can draw outside the
        // bounds unless the XML turns clipping on.
        clipToPadding = array.getBoolean(styleable.Footer_android_clipToPadding, false)
        clipChildren = array.getBoolean(styleable.Footer_android_clipChildren, false)

        val defaultPadding = context.resources.getDimensionPixelSize(dimen.ds_footer_vertical_button_padding)
        // The same default spacing applies to top and bottom, each overridable on its own.
        val paddingBottom = array.getDimensionPixelSize(styleable.Footer_android_paddingBottom, defaultPadding)
        // The Footer styleable has no paddingTop, so it is read on its own.
        val paddingTop = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.paddingTop)).run {
            // The single-attribute array puts paddingTop at index 0, and it is recycled right
            // after the read.
            getDimensionPixelSize(0, defaultPadding).also { recycle() }
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        // Recycling here, after the last read, returns the array to the system.
        array.recycle()
    }
}
