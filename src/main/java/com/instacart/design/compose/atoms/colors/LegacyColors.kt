/*
 * Holds three fixed promotional colors as plain Color constants, not read from any composition
 * local.
 */
package com.instacart.design.compose.atoms.colors

import androidx.compose.ui.graphics.Color

object LegacyColors {
    val BrandPromotionalRegular = Color(0xFFD43684)
    val BrandPromotionalDark = Color(0xFFA51F61)
    val BrandPromotionalLight = Color(0xFFFFF5FA)
}
