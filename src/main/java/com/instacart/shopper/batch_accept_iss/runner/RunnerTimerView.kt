/*
 * A text view styled as a centered timer badge. The init block fixes the text style, padding and
 * line metrics once. setColor then paints the text and a rounded outline in the same color, so one
 * call recolors the whole badge.
 */
package com.instacart.shopper.batch_accept_iss.runner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import com.instacart.design.R
import com.instacart.design.view.DesignTextView
import kotlin.math.roundToInt

class RunnerTimerView(context: Context, attrs: AttributeSet) : DesignTextView(context, attrs) {

    init {
        setTextAppearance(R.style.ds_title_large)
        // Padding is set in dp and converted to whole pixels (10 left and right, 4 top, 6 bottom).
        // For example, at density 2.0 the left padding becomes 20 px.
        setPadding(
            (10 * context.resources.displayMetrics.density).roundToInt(),
            (4 * context.resources.displayMetrics.density).roundToInt(),
            (10 * context.resources.displayMetrics.density).roundToInt(),
            (6 * context.resources.displayMetrics.density).roundToInt(),
        )
        this.includeFontPadding = false
        this.setLineSpacing(0F, 0F)
        this.lineHeight = 0
        this.gravity = Gravity.CENTER
    }

    fun setColor(@ColorInt color: Int) {
        val cornerRadius = resources.getDimensionPixelSize(R.dimen.ds_space_8pt).toFloat()

        this.setTextColor(color)
        val drawable = GradientDrawable().apply {
            setStroke((2 * context.resources.displayMetrics.density).roundToInt(), color)
            // The eight values are one x/y radius pair per corner, all equal, so all four corners
            // are rounded alike.
            setCornerRadii(FloatArray(8) { cornerRadius })
        }

        // Each call builds a fresh drawable and replaces the previous background.
        this.background = drawable
    }
}
