package com.instacart.shopper.shelf.photo

import com.instacart.shopper.navigation.Route

/**
 * Opens the full-screen shelf photo viewer, which reads its data from the
 * "shelf_photo_viewer_data" extra.
 */
data class ShelfPhotoViewerRoute(
    val data: ShelfPhotoViewerData,
) : Route(
    path = "shelf_photo_viewer",
    extras = mapOf("shelf_photo_viewer_data" to data),
)
