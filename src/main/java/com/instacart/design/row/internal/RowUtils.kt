/*
 * Puts a tinted 24dp icon into a row's option container, reusing the image view already there when
 * it can. The object method holds the logic, and the extension on RowOptionView forwards to it.
 */
package com.instacart.design.row.internal

import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.instacart.design.icon.ColorIcon
import com.instacart.design.internal.tint
import kotlin.math.roundToInt

internal object RowUtils {
    @JvmStatic
    fun applyIcon(view: RowOptionView, icon: ColorIcon) {
        val container = view.container
        val context = container.context
        var v = view.optionView
        // A missing option view, or one of another type, is cleared and replaced by a new image
        // view. The new view is centred vertically and its params go through updateParams before
        // it is added.
        if (v == null || v !is AppCompatImageView) {
            view.clear()

            v = AppCompatImageView(context)
            val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER_VERTICAL
            view.updateParams(params)
            container.addView(v, params)
            view.optionView = v
        }

        val imageView = v

        // The size is reapplied on every call, e.g. 24dp at density 3.0 is 72px.
        val size = (24 * context.resources.displayMetrics.density).roundToInt()
        imageView.layoutParams.width = size
        imageView.layoutParams.height = size

        val drawable = icon.icon.toDrawable(imageView.context, null)
        drawable.tint(icon.color, imageView)
        imageView.setImageDrawable(drawable)
    }
}

internal fun RowOptionView.applyIcon(icon: ColorIcon) = RowUtils.applyIcon(this, icon)
