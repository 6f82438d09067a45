/*
 * Holds the screen's UI state, images by angle id, the item, the angle being captured and a
 * pending add slot.
 */
package com.instacart.shopper.sourced.images

import com.instacart.shopper.data.orderitem.ISItem

data class SourcedImagesState(
    val uiState: UiState,
    val images: Map<Int, List<ShopperSourcedImage>>,
    val orderItem: ISItem,
    val currentAngle: PhotoAngle,
    val pendingAddIndex: Int?
) {
    /**
     * Starts with no images, an empty item, an undefined angle and no pending slot.
     */
    constructor() : this(UiState(), emptyMap(), ISItem(), PhotoAngle.Undefined, null)
}
