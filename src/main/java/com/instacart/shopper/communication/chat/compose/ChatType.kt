/*
 * Sets how each chat bubble kind is drawn: its text color, background color and horizontal
 * alignment, each chosen by a when that covers all three entries.
 */
package com.instacart.shopper.communication.chat.compose

import androidx.compose.ui.Alignment
import com.instacart.design.compose.atoms.colors.ColorSpec

/**
 * Shopper bubbles alone use the brand background, grayscale 00 text and end alignment. Customer
 * and companion bubbles look the same as each other.
 */
enum class ChatType {
    CUSTOMER,
    SHOPPER,
    Companion;

    fun textColor(): ColorSpec {
        return when (this) {
            CUSTOMER -> ColorSpec.SystemGrayscale80
            SHOPPER -> ColorSpec.SystemGrayscale00
            Companion -> ColorSpec.SystemGrayscale80
        }
    }

    fun backgroundColor(): ColorSpec {
        return when (this) {
            CUSTOMER -> ColorSpec.SystemGrayscale20
            SHOPPER -> ColorSpec.BrandPrimaryRegular
            Companion -> ColorSpec.SystemGrayscale20
        }
    }

    fun horizontalAlignment(): Alignment.Horizontal = when (this) {
        CUSTOMER -> Alignment.Start
        SHOPPER -> Alignment.End
        Companion -> Alignment.Start
    }
}
