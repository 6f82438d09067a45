/*
 * A footer layout that inflates a top and a bottom design-system Button and styles itself from the
 * Footer styleable. For elevation, background and vertical padding it uses design-system values
 * when the XML leaves them unset. All setup runs in init: inflate, find the buttons, read
 * attributes from one TypedArray, apply them, then recycle it.
 */
package com.instacart.shopper.onboarding.utils.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.instacart.design.R.color
import com.instacart.design.icon.R.dimen
import com.instacart.design.icon.R.styleable
import com.instacart.design.molecules.Button
import com.instacart.shopper.onboarding.utils.R

class FooterButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    lateinit var topButton: Button
    lateinit var bottomButton: Button

    init {
        View.inflate(context, R.layout.footer_buttons, this)
        // The cast throws ClassCastException if footer_buttons gives these ids to views that are
        // not design Buttons.
        topButton = findViewById<View>(R.id.top_button) as Button
        bottomButton = findViewById<View>(R.id.bottom_button) as Button
        val typedArray = context.obtainStyledAttributes(attrs, styleable.Footer, 0, 0)

        elevation = typedArray.getDimension(
            styleable.Footer_android_elevation,
            context.resources.getDimension(dimen.ds_footer_elevation)
        )

        background = typedArray.getDrawable(styleable.Footer_android_background)
        // Without a background attribute, the footer is painted with the ds_background colour.
        if (background == null) {
            background = ColorDrawable(
                ContextCompat.getColor(
                    context, color.ds_background
                )
            )
        }
        // Both flags default to false, so children such as button shadows can draw outside the
        // padding and the view bounds.
        clipToPadding = typedArray.getBoolean(styleable.Footer_android_clipToPadding, false)
        clipChildren = typedArray.getBoolean(styleable.Footer_android_clipChildren, false)
        val defaultVerticalButtonPadding = context.resources
            .getDimensionPixelSize(dimen.ds_footer_vertical_button_padding)
        val bottomPadding = typedArray.getDimensionPixelSize(
            styleable.Footer_android_paddingBottom, defaultVerticalButtonPadding)
        // The Footer styleable has no paddingTop, so it is read on its own.
        val topPadding = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.paddingTop)).run {
            getDimensionPixelSize(0, defaultVerticalButtonPadding).also { recycle() }
        }
        // Only top and bottom are replaced; left and right keep the view's current values. With no
        // padding attributes, both vertical sides get ds_footer_vertical_button_padding.
        setPadding(
            paddingLeft,
            topPadding,
            paddingRight,
            bottomPadding)
        // Recycled last because every attribute read above uses this TypedArray.
        typedArray.recycle()
    }
}
