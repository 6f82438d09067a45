/*
 * Immutable configuration for a countdown button: label, countdown length and direction, loading
 * and click flags, callbacks, colors and size. Colors default to ButtonColors.Default and size to
 * Regular, while onCountdownComplete stays null unless given.
 */
package com.instacart.shopper.ids.shopper.button

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.molecules.buttons.ButtonSize
import kotlin.time.Duration

data class CountdownButtonSpec(
    val text: RichTextSpec,
    val duration: Duration,
    val direction: Direction,
    val isLoading: Boolean,
    val isClickEnabled: Boolean,
    val onClick: () -> Unit,
    val buttonColors: ButtonColors = ButtonColors.Default,
    val buttonSize: ButtonSize = ButtonSize.Regular,
    val onCountdownComplete: (() -> Unit)? = null
) {
    /**
     * Pairs the normal background with the background used while loading.
     */
    data class ButtonColors(
        val background: DesignColor,
        val loadingBackground: DesignColor,
    ) {
        companion object {
            val Default = ButtonColors(
                background = ColorSpec.BrandPrimaryRegular,
                loadingBackground = ColorSpec.BrandPrimaryDark
            )
        }
    }

}
