package com.instacart.shopper.login.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/**
 * Draws the image at [src], a URL, loaded through Coil.
 */
@Composable
fun ImageSpec(src: String, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(model = src, contentDescription = contentDescription, modifier = modifier)
}
