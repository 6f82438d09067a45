/*
 * Lists the inputs to the share-photo flow, from loading, taking, replacing and removing photos to
 * editing and sending the message.
 */
package com.instacart.shopper.picking.item.replace.oosfriction

sealed class SharePhotoEvent {

    class Load : SharePhotoEvent()

    class Back : SharePhotoEvent()

    class AddPhoto : SharePhotoEvent()

    data class PhotoTaken(
            val path: String,
            val isReplacingPhoto: Boolean
    ) : SharePhotoEvent()

    class TakePhotoFailed : SharePhotoEvent()

    data class RemovePhoto(val path: String) : SharePhotoEvent()

    data class MessageUpdate(val message: String) : SharePhotoEvent()

    class Skip : SharePhotoEvent()

    class PhotoReplacementConfirmed : SharePhotoEvent()

    data class Send(val message: String) : SharePhotoEvent()

    /**
     * Plain events equal any instance of the same class, and the hash comes from the class name,
     * so equal events hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return javaClass == other?.javaClass
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
