/*
 * Holds a private composable lambda, run inside a BoxScope, that draws the confirm icon tinted
 * with SystemGrayscale60.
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
 * Uses the same 12.dp size and grayscale tint as the cart lambda, so only the glyph differs
 * between them.
 */
private val stepTimelineIndicatorPreviewConfirmLambda: @Composable BoxScope.() -> Unit = {
    IconBox(
        icon = Icons.Confirm.customize(ColorSpec.SystemGrayscale60),
        modifier = Modifier.size(size = 12.dp)
    )
}
