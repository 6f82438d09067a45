/*
 * Maps each icon size to a Dp, taking Small, Medium and Large from LocalSizesConfig; Unspecified
 * yields Dp.Unspecified.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.instacart.design.compose.LocalSizesConfig

enum class IconSize {
    Small, Medium, Large, Unspecified;

    /**
     * This is composable because it reads a CompositionLocal, so the result follows the current
     * composition.
     */
    @Composable
    fun value(): Dp {
        return when (this) {
            Small -> LocalSizesConfig.current.icons.small
            Medium -> LocalSizesConfig.current.icons.medium
            Large -> LocalSizesConfig.current.icons.large
            Unspecified -> Dp.Unspecified
        }
    }
}
