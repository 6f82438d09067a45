/*
 * Defines the inputs that the item search screen feeds into its MVI flow: screen load, dismissing
 * errors, clicks, keyword changes, photo sharing and activity results.
 */
package com.instacart.shopper.picking.item.search

import android.content.Intent
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.mvi.MviEvent

sealed class ItemSearchEvent : MviEvent() {
    class ScreenLoadEvent : ItemSearchEvent()
    data object DismissError : ItemSearchEvent()
    data class ItemClickEvent(val item: ISItem) : ItemSearchEvent()
    class ClickAddItemManuallyEvent : ItemSearchEvent()
    class ScanItemClickEvent : ItemSearchEvent()
    class OnSharePhotoFinished : ItemSearchEvent()
    /**
     * Carries the whole current keyword text.
     */
    data class KeywordChangeEvent(val keyword: String) : ItemSearchEvent()

    data class OnActivityResultEvent(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    ) : ItemSearchEvent()
}
