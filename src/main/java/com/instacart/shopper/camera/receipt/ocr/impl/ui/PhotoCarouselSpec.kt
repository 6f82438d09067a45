/*
 * Holds PhotoCarousel's thumbnails in display order and its tap callback.
 */
package com.instacart.shopper.camera.receipt.ocr.impl.ui

data class PhotoCarouselSpec(
    val images: List<PhotoItem>,
    val onImageClick: (PhotoItem) -> Unit,
)
