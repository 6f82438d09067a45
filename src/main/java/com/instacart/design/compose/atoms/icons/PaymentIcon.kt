/*
 * Renders one payment brand drawable as an Image, and uses the spec's string as the accessibility
 * description when a spec is given.
 */
package com.instacart.design.compose.atoms.icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * ContentScale.Fit scales the drawable to fit inside the modifier's bounds while keeping its
 * aspect ratio. A null spec leaves the image with no description.
 */
@Composable
fun PaymentIcon(
    icon: PaymentIcons,
    spec: TextSpec?,
    modifier: Modifier,
    alignment: BiasAlignment?,
    alpha: Float
) {
    // The image is always centered and fully opaque; alignment and alpha are not applied.
    Image(
        painter = painterResource(id = icon.resId),
        contentDescription = spec?.stringValue(),
        modifier = modifier,
        alignment = Alignment.Center,
        contentScale = ContentScale.Fit,
        alpha = 1f
    )
}
