/*
 * Draws one SpotIllustrations drawable centred in a Box. The caller's modifier and alignment apply
 * to the Box, while the image itself keeps a fixed 230 dp square size.
 */
package com.instacart.shopper.ids.shopper.spot_illustration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun SpotIllustration(
    spotIllustration: SpotIllustrations,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.Center
) {
    Box(
        modifier = modifier,
        contentAlignment = contentAlignment
    ) {
        // A null contentDescription lets accessibility services treat the image as decorative.
        // FillBounds stretches the drawable to the full 230 by 230 dp even when its aspect ratio
        // differs.
        Image(
            painter = painterResource(spotIllustration.resourceId),
            contentDescription = null,
            modifier = Modifier.size(230.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * Previews the SHOP illustration inside the shopper preview theme.
 */
@Preview
@Composable
private fun SpotIllustrationPreview() {
    PreviewThemeShopper {
        SpotIllustration(SpotIllustrations.SHOP, Modifier)
    }
}
