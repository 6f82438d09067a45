/*
 * Design-time preview of PromotionImage inside the shopper preview theme, using a 300 by 300 dp
 * image.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
private fun PreviewImage() {
    PreviewThemeShopper {
        // Start alignment places the image against the leading edge of the full-width column.
        PromotionImage(
            content = PromotionContent.Image(
                url = "",
                width = 300.dp,
                height = 300.dp,
                alignment = Alignment.Start
            )
        )
    }
}
