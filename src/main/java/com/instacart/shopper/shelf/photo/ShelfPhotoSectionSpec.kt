/*
 * Holds the data ShelfPhotoSection draws: absent texts are skipped, and a null onOpenViewer leaves
 * the photo untappable.
 */
package com.instacart.shopper.shelf.photo

import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.images.BoundingBoxNetworkImage

data class ShelfPhotoSectionSpec(
    val title: AttributedTextSpec?,
    val subtitle: AttributedTextSpec?,
    val image: BoundingBoxNetworkImage,
    val overlayText: AttributedTextSpec?,
    val embeddedDisplayEventName: String?,
    val onOpenViewer: (() -> Unit)?,
)
