/*
 * Lists the state changes the flow produces: loaded names, photo paths with whether more can be
 * added, whether sending is allowed, and wrapped effects.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

sealed class SharePhotoResult {

    data class Load(
            val customerName: String,
            val itemName: String
    ) : SharePhotoResult()

    data class UpdatePhotos(
            val photos: List<String>,
            val canAddPhotos: Boolean
    ) : SharePhotoResult()

    data class MessageUpdate(val canSendMessage: Boolean) : SharePhotoResult()

    data class EffectResult(val effect: SharePhotoEffect) : SharePhotoResult()
}
