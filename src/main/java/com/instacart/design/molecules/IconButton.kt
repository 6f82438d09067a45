/*
 * Sets up a checkable image view as a square icon button whose tint follows its checked and
 * enabled states, and sizes each non-null drawable set on it to the standard icon dimension.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.instacart.design.R
import com.instacart.design.icon.IconResource
import com.instacart.design.internal.Utils
import com.instacart.design.view.CheckableImageView
import com.instacart.design.view.getThemedColor
import kotlin.math.roundToInt

/**
 *  A checkable button rendered as icon. Button is :
 *
 *   - Tinted with "brand primary" color when checked.
 *   - Is a square of minimum 44 * 44 dp
 *   - The drawable's size is set to the standard icon size.
 */
@Deprecated("Use N IconButton instead")
class IconButton(
    context: Context,
    attrs: AttributeSet
) : CheckableImageView(context, attrs) {

    private val iconSize = context.resources.getDimensionPixelSize(R.dimen.ds_icon_size_standard)

    init {
        Utils.horizontalMarginRes

        // Tint per state: checked, enabled, disabled
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        // ColorStateList picks the first row whose states all match, so the checked row must
        // precede the plain enabled row; an enabled, unchecked button skips the first row and gets
        // the secondary color.
        val colors = intArrayOf(
            this.getThemedColor(R.attr.ds_brand_primary_regular),
            ContextCompat.getColor(context, R.color.ds_interactive_secondary),
            ContextCompat.getColor(context, R.color.ds_interactive_disabled)
        )

        imageTintList = ColorStateList(states, colors)

        // 44 dp in pixels, for example 132 at density 3.0, used for both width and height.
        minimumWidth = (44 * context.resources.displayMetrics.density).roundToInt()
        minimumHeight = (44 * context.resources.displayMetrics.density).roundToInt()

        scaleType = ImageView.ScaleType.CENTER
    }

    fun setIcon(icon: IconResource) {
        // Goes through the overridden setImageDrawable below so the icon bounds are applied.
        setImageDrawable(icon.toDrawable(context, null))
    }

    override fun setImageDrawable(drawable: Drawable?) {
        // Null clears the image without touching bounds; otherwise the drawable is bounded to a
        // square of the standard icon size before it is set.
        drawable?.setBounds(0, 0, iconSize, iconSize)
        super.setImageDrawable(drawable)
    }

}
