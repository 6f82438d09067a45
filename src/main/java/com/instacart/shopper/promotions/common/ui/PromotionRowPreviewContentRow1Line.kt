/*
 * Design-time preview of PromotionRow with a logo icon and two labels of different weight. The
 * first is a strong body headline in the theme's black font, and the second is a smaller regular
 * label in the action text color.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.Iconography
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.foundation.InstacartTheme
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
private fun PreviewContentRow_1Line() {
    PreviewThemeShopper {
        // The dollar sign is escaped so Kotlin reads it as text rather than as the start of a
        // string template.
        PromotionRow(
            content = PromotionContent.Row(
                image = PromotionContent.Row.Image.Icon(icon = Iconography.InstacartLogoColor),
                labels = listOf(
                    RichTextSpec.Builder(
                        text = "Spend \$25 or More",
                        style = InstacartTheme.textStyles.cxBody1Strong
                    ).withFont(InstacartTheme.fonts.black).build(),
                    RichTextSpec.Builder(
                        text = "See More",
                        style = InstacartTheme.textStyles.cxBody2Regular,
                    ).withTextColor(InstacartTheme.colors.textAction).build()
                )
            )
        )
    }
}
