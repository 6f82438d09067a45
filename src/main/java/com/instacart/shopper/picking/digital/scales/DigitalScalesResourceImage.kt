/*
 * Supplies a drawable resource as a design-system content slot and draws it as a 40 dp image
 * inside a box scope.
 */
package com.instacart.shopper.picking.digital.scales

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot

data class DigitalScalesResourceImage(
    @DrawableRes val resId: Int
) : ContentSlot {
    @Composable
    override fun BoxScope.Content() {
        // painterResource loads the drawable by id during composition, so resId must refer to a
        // drawable resource.
        val painter = painterResource(resId)
        // ContentScale.Fit scales the drawable to fit within the 40 dp square while keeping its
        // aspect ratio.
        Image(
            painter = painter,
            contentDescription = "",
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit
        )
    }
}
