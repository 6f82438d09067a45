package com.instacart.shopper.picking.item.photo

import com.instacart.shopper.mvi.MviEvent

sealed class ItemPhotoEvent : MviEvent() {
    class Back : ItemPhotoEvent()

    /**
     * Uses ArrayList<String?>, so individual URIs may be null.
     */
    data class OnPhotoUriSubmitted(val photoUris: ArrayList<String?>) : ItemPhotoEvent()
}
