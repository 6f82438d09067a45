/*
 * Draws a drawable resource as slot content, centred in the enclosing box and stretched to the
 * box's full width.
 */
package com.instacart.design.compose.organisms.specs.internal

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import com.instacart.design.compose.atoms.ContentSlot

data class ResIllustration(@DrawableRes val resourceId: Int) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // ContentScale.Inside only shrinks the image to fit and never enlarges it; the null
        // content description gives it no accessibility label.
        Image(
            painter = painterResource(id = resourceId),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(),
            contentScale = ContentScale.Inside,
        )
    }
}
