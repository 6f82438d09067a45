/*
 * Describes the badges the UI can draw as a colored text label, a tinted icon over a background,
 * or text over a background drawable. Callers match on the sealed subtypes.
 */
package com.instacart.shopper.data

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.icon.IconResource

sealed class Badge {
    data class TextBadge(val label: String, @ColorInt val color: Int): Badge()
    data class DrawableBadge(val icon: IconResource, val tint: Color?=null,
                             val background: Color = SemanticColor.SYSTEM_GRAYSCALE_00
    ): Badge()

    /**
     * Only this variant carries a BadgeType, fixed to DrawableText, so its size is always 44 by 32
     * with 18 text.
     */
    data class DrawableTextBadge(
        @DrawableRes val midDrawable: Int?,
        val midDrawableColor: Int = android.R.color.white,
        val text: String,
        @ColorInt
        val textColor: Int = android.R.color.white,
        val badgeType: BadgeType.DrawableText = BadgeType.DrawableText,
        @DrawableRes
        val backgroundDrawable: Int = R.drawable.ic_union,
        @ColorInt val backgroundColor: Int
    ): Badge()
}
