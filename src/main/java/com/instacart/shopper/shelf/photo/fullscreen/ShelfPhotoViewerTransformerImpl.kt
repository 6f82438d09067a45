/*
 * Wraps the IdsTransformerImpl that the view model uses to convert titles.
 */
package com.instacart.shopper.shelf.photo.fullscreen

import com.instacart.shopper.ids.proto.IdsTransformerImpl

class ShelfPhotoViewerTransformerImpl(
    val idsTransformer: IdsTransformerImpl,
)
