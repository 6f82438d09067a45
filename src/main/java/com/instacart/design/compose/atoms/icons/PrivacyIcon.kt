/*
 * Draws one PrivacyIcons drawable as an Image with no content description, so accessibility
 * services treat it as decorative.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

@Composable
public fun PrivacyIcon(
    icon: PrivacyIcons,
    size: IconSize,
    modifier: Modifier,
    alignment: BiasAlignment = Alignment.Center as BiasAlignment,
    alpha: Float = 1f
) {
    // requiredSize forces the size from IconSize.value() even when parent constraints are tighter,
    // and ContentScale.Fit scales the drawable inside that box while keeping its aspect ratio.
    Image(
        painter = painterResource(icon.resId),
        contentDescription = null,
        modifier = modifier.requiredSize(size.value()),
        contentScale = ContentScale.Fit,
        alignment = alignment,
        alpha = alpha,
    )
}
