/*
 * Pairs an enabled color with a disabled resource color and turns them into a ColorStateList for a
 * given view. The companion presets are built through toTextColor, which all share one disabled
 * color.
 */
package com.instacart.design.atoms

import android.content.res.ColorStateList
import android.view.View

import com.instacart.design.R

data class TextColor(
    val enabled: Color,
    val disabled: ResourceColor
) {
    companion object {
        /**
         * This must stay declared before the presets because companion properties initialize in
         * order, and toTextColor reads DISABLED.
         */
        val DISABLED = ResourceColor(R.color.ds_content_disabled)
        val PRIMARY = ResourceColor(R.color.ds_content_primary).toTextColor()
        val SECONDARY = ResourceColor(R.color.ds_content_secondary).toTextColor()
        val WHITE = ResourceColor(R.color.ds_content_white).toTextColor()
        val ACTION = Color.BRAND.toTextColor()
        val DETRIMENTAL = ResourceColor(R.color.ds_system_detrimental_regular).toTextColor()
        val HIGHLIGHT = ResourceColor(R.color.ds_brand_highlight_regular).toTextColor()

        fun Color.toTextColor(): TextColor {
            return TextColor(this, DISABLED)
        }

        @JvmName("toTextColorOf")
        fun toTextColor(color: Color): TextColor = color.toTextColor()
    }

    fun colorStateList(view: View): ColorStateList {
        // ColorStateList takes the first state set that matches, so an enabled view gets the
        // enabled color and any other view falls through to the negated entry.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        val colors = intArrayOf(enabled.value(view), disabled.value(view))
        return ColorStateList(states, colors)
    }
}
