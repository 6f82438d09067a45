/*
 * Wraps a design-system Button in an elevated FrameLayout and configures both from XML. init
 * inflates the inner layout and finds the button before reading attributes, because later steps,
 * including setEnabled, write to it. Elevation, background, clipping, minimum height, label and
 * enabled state all come from one TypedArray with defaults.
 */
package com.instacart.design.organisms

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.instacart.design.R.color
import com.instacart.design.icon.R.dimen
import com.instacart.design.icon.R.id
import com.instacart.design.icon.R.layout
import com.instacart.design.icon.R.styleable
import com.instacart.design.molecules.Button

/**
 * A custom [FrameLayout] which applies an elevation to itself
 */
@Deprecated("Will be removed from design-system post U1 migration.")
class FooterButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Assigned in init right after inflation; touching it before then throws because it is
     * lateinit.
     */
    lateinit var button: Button

    init {
        View.inflate(context, layout.ds_internal_footer_primary_button, this)
        // This lookup must come before isEnabled is set, since the setEnabled override forwards to
        // the button.
        button = findViewById(com.instacart.design.icon.R.id.button)

        val array = context.obtainStyledAttributes(attrs, styleable.FooterButton, 0, 0)

        elevation = array.getDimension(
            styleable.FooterButton_android_elevation,
            context.resources.getDimension(dimen.ds_footer_elevation)
        )

        // Fall back to the surface color when no background is set
        background = array.getDrawable(styleable.FooterButton_android_background)
            ?: ColorDrawable(ContextCompat.getColor(context, color.ds_surface))

        // Defaults to enabled when android:enabled is absent; assignment goes through the override
        // below and so reaches the button too.
        isEnabled = array.getBoolean(styleable.FooterButton_android_enabled, true)

        // Unlike the other values, minimum height is not readable from XML here and always uses
        // the footer height dimension.
        minimumHeight = context.resources.getDimensionPixelSize(dimen.ds_footer_height)
        clipChildren = array.getBoolean(styleable.FooterButton_android_clipChildren, false)
        // A missing android:text gives null, which is passed to the button unchanged.
        button.setButtonText(array.getText(styleable.FooterButton_android_text))
        array.recycle()
    }

    /**
     * Keeps the wrapper and the inner button in the same enabled state whenever either XML or code
     * changes it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        button.isEnabled = enabled
    }
}
