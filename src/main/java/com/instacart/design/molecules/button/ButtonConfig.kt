/*
 * Bundles the colors and corner radius that the deprecated button delegates draw with, built only
 * through companion factories that read the current theme and resources. primary and secondary
 * each choose a background, a text color and a lockup color, then pass them to initConfig, which
 * adds the radius, a pressed color derived from the background and one shared disabled background.
 * The resulting value is read by ButtonDelegate when it paints the button and by
 * LoadingStateDelegate when it styles the loading overlay.
 */
package com.instacart.design.molecules.button

import android.content.Context
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.instacart.design.R.attr
import com.instacart.design.atoms.TextColor
import com.instacart.design.icon.R
import com.instacart.design.internal.Utils
import com.instacart.design.view.getThemedColor

@Deprecated("Use ButtonStyle instead")
internal data class ButtonConfig(
    val backgroundColor: Int,
    val pressedBackgroundColor: Int,
    val disabledBackgroundColor: Int,

    val lockupColor: Int,
    val textColor: TextColor,

    val cornerRadius: Float
) {
    companion object {
        fun primary(button: FrameLayout): ButtonConfig {
            val context = button.context!!
            val backgroundColor = button.getThemedColor(attr.ds_brand_primary_regular)
            // Lockup color is resolved directly from the theme attribute
            val lockupValue = TypedValue()
            // Passing true follows resource references, so data holds the final color value rather
            // than a resource id.
            context.theme.resolveAttribute(attr.ds_brand_primary_dark, lockupValue, true)
            return initConfig(
                context = context,
                backgroundColor = backgroundColor,
                textColor = TextColor.WHITE,
                lockupColor = lockupValue.data
            )
        }

        fun secondary(context: Context): ButtonConfig {
            return initConfig(
                context = context,
                backgroundColor = ContextCompat.getColor(context, R.color.ds_button_secondary_background),
                textColor = TextColor.PRIMARY,
                lockupColor = ContextCompat.getColor(context, R.color.ds_button_secondary_lockup)
            )
        }

        /**
         * Shared tail of both factories: only background, text and lockup colors vary, and
         * everything else comes from this method.
         */
        internal fun initConfig(context: Context, backgroundColor: Int, textColor: TextColor, lockupColor: Int) : ButtonConfig {
            // getDimensionPixelSize rounds to whole pixels before the float conversion, so the
            // radius is always a whole number.
            val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.ds_radius_button_large).toFloat()
            val pressedColor = Utils.pressedColor(backgroundColor)
            // The disabled background comes from one resource and does not depend on the
            // background passed in.
            val disabled = ContextCompat.getColor(context, R.color.ds_button_disabled_background)
            return ButtonConfig(
                backgroundColor = backgroundColor,
                pressedBackgroundColor = pressedColor,

                disabledBackgroundColor = disabled,
                textColor = textColor,

                lockupColor = lockupColor,

                cornerRadius = cornerRadius
            )
        }
    }
}
