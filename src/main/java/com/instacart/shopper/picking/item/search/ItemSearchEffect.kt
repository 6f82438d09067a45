/*
 * Defines the one-shot effects that the item search screen emits: PLU verification navigation,
 * returning, replacing or scanning an item, exiting, forwarding activity results and adding an
 * item manually. Several effects carry a nullable orderItemId.
 */
package com.instacart.shopper.picking.item.search

import android.content.Intent
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.picking.plu.verify.PluVerifyRoute

sealed class ItemSearchEffect : MviEffect() {
    data class Navigate(val route: PluVerifyRoute) : ItemSearchEffect()

    data class ReturnItem(val item: ISItem) : ItemSearchEffect()
    /**
     * Because throwable defaults to null, Exit() means leaving the screen without an error.
     */
    data class Exit(val throwable: Throwable? = null) : ItemSearchEffect()

    /**
     * Carries the same fields as the activity result event, with orderItemId added.
     */
    data class OnActivityResultEffect(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?,
        val orderItemId: Long?
    ) : ItemSearchEffect()

    data class ReplaceItem(val item: ISItem, val orderItemId: Long?) : ItemSearchEffect()
    data class ScanUpc(val item: ISItem, val orderItemId: Long?) : ItemSearchEffect()
    data class InitialScreenLoaded(val orderItemId: Long?) : ItemSearchEffect()

    // Value semantics compare and print orderItemId before keyword
    class AddItemManually(val keyword: String, val orderItemId: Long?) : ItemSearchEffect() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddItemManually) return false
            // Two instances are equal only when both orderItemId and keyword match.
            return orderItemId == other.orderItemId && keyword == other.keyword
        }

        /**
         * This stays consistent with equals. For example, a null orderItemId contributes 0, so the
         * hash is just keyword.hashCode().
         */
        override fun hashCode(): Int = (orderItemId?.hashCode() ?: 0) * 31 + keyword.hashCode()

        override fun toString(): String = "AddItemManually(orderItemId=$orderItemId, keyword=$keyword)"
    }
}
