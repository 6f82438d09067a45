/*
 * Resolves a text style from the theme: value() reads the typography from LocalTypography and
 * applies the stored function to it, so one spec gives different styles under different
 * typographies.
 */
package com.instacart.design.compose.atoms.text.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.instacart.design.compose.atoms.LocalTypography
import com.instacart.design.compose.atoms.Typography
import com.instacart.design.compose.atoms.text.TextStyleSpec

data class DesignTextStyle(
    val textStyle: (Typography) -> TextStyle
) : TextStyleSpec {

    @Composable
    override fun value(): TextStyle {
        val typography = LocalTypography.current
        return textStyle(typography)
    }
}
