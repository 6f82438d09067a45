/*
 * Lists the one-off actions the share-photo flow asks its screen to perform, such as navigation,
 * starting the camera or showing an error.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

sealed class SharePhotoEffect {

    class Back : SharePhotoEffect()

    class Finish : SharePhotoEffect()

    data class StartCamera(val isReplacingPhoto: Boolean = false) : SharePhotoEffect()

    class Skip : SharePhotoEffect()

    class ConfirmPhotoReplacement : SharePhotoEffect()

    data class GoToPickingList(
            val batchId: Long,
            val deliveryId: Long,
            val customerFirstName: String?
    ) : SharePhotoEffect()

    data class Error(val error: Throwable?) : SharePhotoEffect()

    /**
     * Non-data classes such as Back are equal whenever their classes match, while data classes
     * still compare by their properties.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
