/*
 * Defines fixed TextStyle constants that do not depend on composition, all of them set in one
 * bundled two-weight font family.
 */
package com.instacart.design.compose.atoms.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.R

/**
 * Plain TextStyle values, unlike the composable specs.
 */
object TextStyles {
    val Hero = TextStyle(
        fontSize = 32.sp,
        lineHeight = 28.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = SavingsFontFamily
    )
    val Display = TextStyle(
        fontSize = 18.sp,
        lineHeight = 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = SavingsFontFamily
    )
    /**
     * Bold here picks the bold font resource from SavingsFontFamily.
     */
    val Tag = TextStyle(
        fontSize = 12.sp,
        lineHeight = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = SavingsFontFamily
    )
}

/**
 * Maps FontWeight.Normal and FontWeight.Bold to the two bundled font files, and the internal
 * modifier keeps it within this module.
 */
internal val SavingsFontFamily = FontFamily(
    Font(R.font.cp_internal_saver_regular, FontWeight.Normal),
    Font(R.font.cp_internal_saver_bold, FontWeight.Bold),
)
