package com.instacart.design.compose.foundation.theme

import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * What fills a component's background.
 */
sealed interface BackgroundSpec {

    /**
     * A solid fill of [value].
     */
    data class Color(val value: ColorSpec) : BackgroundSpec
}
