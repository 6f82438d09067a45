package com.instacart.shopper.images

/**
 * url may be null, and the overlay boxes are held in a mutable ArrayList.
 */
data class BoundingBoxNetworkImage(
    val url: String?,
    val imageDimensions: ImageDimensions,
    val overlayBoundingBoxes: ArrayList<BoundingBox>,
    val contentDescription: String? = null,
    val previewImageRes: Int? = null,
)
