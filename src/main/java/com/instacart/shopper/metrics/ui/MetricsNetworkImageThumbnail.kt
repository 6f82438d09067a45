/*
 * Renders a network image that fills its enclosing content box, cropped to fit and clickable
 * across its whole area, with an item placeholder spec passed to NetworkImage. As a ContentSlot,
 * it can be hosted by any ContentBox, such as a thumbnail strip.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * As a data class, its equality includes onClick, and Kotlin compares lambdas by reference.
 */
internal data class MetricsNetworkImageThumbnail(
    val url: String,
    val onClick: () -> Unit
) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        val placeholder = ItemPlaceholderSpec()
        ContentBox(
            contentSlot = NetworkImage(
                url = url,
                contentDescription = null,
                placeholderSpec = placeholder,
                contentScale = ContentScale.Crop,
            ),
            modifier = Modifier.matchParentSize()
                .clickable(onClick = onClick)
        )
    }
}
