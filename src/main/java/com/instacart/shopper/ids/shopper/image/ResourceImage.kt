/*
 * Renders a drawable resource as a content slot that fills its parent box, optionally clipped to a
 * shape and made clickable with an unbounded light-gray ripple. The painter is loaded from the
 * resource id, and the modifier chain is built up step by step before it is passed to a Compose
 * Image.
 */
package com.instacart.shopper.ids.shopper.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.foundation.ripple

data class ResourceImage(
    val resId: Int,
    val contentDescription: String? = "",
    val contentScale: ContentScale = ContentScale.Fit,
    val clickEnabled: Boolean = false,
    val shape: Shape? = null,
    val onClick: () -> Unit = {}
) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        val painter = painterResource(id = resId)

        var imageModifier = Modifier.matchParentSize()
        // Because the clip comes before clickable in the chain, the ripple drawn by clickable is
        // confined to the shape too. With a null shape nothing is clipped.
        shape?.let { imageModifier = imageModifier.then(Modifier.clip(it)) }

        // The interaction source is remembered so it survives recomposition. Clickable is attached
        // in every case, and with clickEnabled false it neither reacts to taps nor shows a ripple.
        val source = remember { MutableInteractionSource() }
        imageModifier = imageModifier.clickable(
            interactionSource = source,
            indication = ripple(bounded = false, radius = 24.dp, color = Color.LightGray),
            enabled = clickEnabled,
            onClick = onClick
        )

        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = imageModifier,
            contentScale = contentScale
        )
    }
}
