/*
 * Holds a private composable lambda, run inside a BoxScope, that renders the fixed label "3" as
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
 * ValueText wraps the literal digit, and the style is a copy of ShopperOnlyLabelEmphasized with
 * only its color replaced by SystemGrayscale60, the same tint the icon lambdas use.
 */
private val stepTimelineIndicatorPreviewThreeLambda: @Composable BoxScope.() -> Unit = {
    Text(
        text = ValueText("3"),
        modifier = Modifier,
        style = ShopperOnlyLabelEmphasized.copy(
            color = ColorSpec.SystemGrayscale60
        )
    )
}
