/*
 * Design-time preview of PromotionRow where two labels share the same regular body style, so one
 * sentence reads across two stacked lines beside the logo icon.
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
private fun PreviewContentRow_2Line() {
    PreviewThemeShopper {
        // Each builder takes its text positionally and names only the style, and the escaped
        // dollar sign keeps Kotlin from parsing a string template.
        PromotionRow(
            content = PromotionContent.Row(
                image = PromotionContent.Row.Image.Icon(icon = Iconography.InstacartLogoColor),
                labels = listOf(
                    RichTextSpec.Builder(
                        "Enjoy free delivery",
                        style = InstacartTheme.textStyles.cxBody1Regular
                    ).build(),
                    RichTextSpec.Builder(
                        "when you spend \$10 or more",
                        style = InstacartTheme.textStyles.cxBody1Regular
                    ).build()
                )
            )
        )
    }
}
