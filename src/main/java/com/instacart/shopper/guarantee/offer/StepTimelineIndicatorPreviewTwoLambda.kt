/*
 * Holds a private composable lambda, run inside a BoxScope, that renders the fixed label "2" as
 * text.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyles
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized

/**
 * Matches the "3" lambda except for the digit and the color, which is SystemGrayscale00 instead of
 * SystemGrayscale60; all other style properties come from ShopperOnlyLabelEmphasized.
 */
private val stepTimelineIndicatorPreviewTwoLambda: @Composable BoxScope.() -> Unit = {
    Text(
        text = ValueText("2"),
        modifier = Modifier,
        style = ShopperOnlyLabelEmphasized.copy(
            color = ColorSpec.SystemGrayscale00
        )
    )
}
