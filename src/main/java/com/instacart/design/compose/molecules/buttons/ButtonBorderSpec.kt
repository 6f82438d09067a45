package com.instacart.design.compose.molecules.buttons

import com.instacart.design.compose.atoms.colors.internal.DesignColor

/**
 * The outline drawn around a button.
 */
sealed interface ButtonBorderSpec {

    /**
     * A 1dp line of [color]; disabled buttons draw none.
     */
    data class Solid(val color: DesignColor) : ButtonBorderSpec
}
