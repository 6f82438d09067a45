/*
 * Holds a private composable lambda, run inside a BoxScope, that draws the cart icon tinted with
 * SystemGrayscale60.
 */
package com.instacart.shopper.guarantee.offer

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons

/**
 * The fixed 12.dp size matches the confirm-icon lambda, so the two icons take the same space.
 */
private val stepTimelineIndicatorPreviewCartLambda: @Composable BoxScope.() -> Unit = {
    IconBox(
        icon = Icons.Cart.customize(ColorSpec.SystemGrayscale60),
        modifier = Modifier.size(size = 12.dp)
    )
}
