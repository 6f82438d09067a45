package com.instacart.shopper.picking.item.photo

import android.net.Uri
import com.instacart.shopper.mvi.MviEvent

sealed class ItemPhotoEvent : MviEvent() {
    class Back : ItemPhotoEvent()

    /**
     * The photos' content URIs, in the order they were taken.
     */
    data class OnPhotoUriSubmitted(val photoUris: ArrayList<Uri>) : ItemPhotoEvent()
}
