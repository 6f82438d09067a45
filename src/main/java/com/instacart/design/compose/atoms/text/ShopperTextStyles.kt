/*
 * Builds the shopper text styles from a fixed size scale, where each named style is one textStyle
 * call that combines a TextSize entry, a weight, one of two font families and an optional
 * decoration. textStyle copies the entry's font size and line height into a Compose TextStyle.
 * Styles that share a size, such as the four body styles at 16 sp, differ only in weight or
 * decoration.
 */
package com.instacart.design.compose.atoms.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.instacart.design.compose.atoms.InstacartSansSubHead
import com.instacart.design.compose.atoms.InstacartSansText

object ShopperTextStyles {

    /**
     * Headline, Title and Subtitle use the subhead family; every other style uses the text family.
     */
    val Headline = textStyle(size = TextSize.Size25, weight = FontWeight.SemiBold, InstacartSansSubHead, null)

    val Title = textStyle(size = TextSize.Size20, weight = FontWeight.SemiBold, InstacartSansSubHead, null)

    val Subtitle = textStyle(size = TextSize.Size18, weight = FontWeight.SemiBold, InstacartSansSubHead, null)

    val BodyRegular = textStyle(size = TextSize.Size16, weight = FontWeight.Normal, InstacartSansText, null)

    val BodyEmphasized = textStyle(size = TextSize.Size16, weight = FontWeight.SemiBold, InstacartSansText, null)

    val BodyStrikethrough = textStyle(size = TextSize.Size16, weight = FontWeight.Normal, InstacartSansText, TextDecoration.LineThrough)

    val BodyLink = textStyle(size = TextSize.Size16, weight = FontWeight.SemiBold, InstacartSansText, TextDecoration.Underline)

    val AccentRegular = textStyle(size = TextSize.Size13, weight = FontWeight.Normal, InstacartSansText, null)

    val AccentEmphasized = textStyle(size = TextSize.Size13, weight = FontWeight.SemiBold, InstacartSansText, null)

    val AccentLink = textStyle(size = TextSize.Size13, weight = FontWeight.SemiBold, InstacartSansText, TextDecoration.Underline)

    fun textStyle(
        size: TextSize,
        weight: FontWeight,
        family: FontFamily,
        decoration: TextDecoration?
    ): TextStyle {
        return TextStyle(
            fontSize = size.fontSize,
            fontWeight = weight,
            fontFamily = family,
            textDecoration = decoration,
            lineHeight = size.lineHeight,
            lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, trim = LineHeightStyle.Trim.None)
        )
    }

    /**
     * Line height is always larger than font size; Size13, for example, adds 7 sp.
     */
    enum class TextSize(val fontSize: TextUnit, val lineHeight: TextUnit) {
        Size25(25.sp, 32.sp),
        Size20(20.sp, 24.sp),
        Size18(18.sp, 22.sp),
        Size16(16.sp, 22.sp),
        Size13(13.sp, 20.sp)
    }
}
