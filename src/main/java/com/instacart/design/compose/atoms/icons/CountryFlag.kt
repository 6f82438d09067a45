/*
 * Draws a country flag drawable as a Compose Image scaled with Fit, so the whole flag stays
 * visible at its own aspect ratio inside the given bounds.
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

@Composable
internal fun CountryFlag(
        flag: CountryFlags,
        contentDescription: TextSpec?,
        modifier: Modifier = Modifier,
        alignment: BiasAlignment? = null,
        alpha: Float = 1.0f,
) {
    Image(
            painter = painterResource(flag.resId),
            contentDescription = contentDescription?.stringValue(),
            modifier = modifier,
            alignment = alignment ?: Alignment.Center,
            contentScale = ContentScale.Fit,
            alpha = alpha,
    )
}
