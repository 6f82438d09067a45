/*
 * Defines the closed set of MviResult values a wrong-item scan screen can emit: loaded screen
 * data, alert removal, close, order review, or a failure.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.mvi.MviResult

sealed class WrongItemResult: MviResult() {
    /**
     * Every field has a default, so an empty ScreenLoad has null text and item and rank zero.
     */
    data class ScreenLoad(val descriptionText: TextSpec? = null, val batchRank: Int = 0, val item: ISItem? = null) : WrongItemResult()
    /**
     * These plain classes have no data-class equality, so two instances never compare equal.
     */
    class RemoveAlert : WrongItemResult()
    class CloseScreen : WrongItemResult()
    class ReviewOrder: WrongItemResult()
    data class Error(val throwable: Throwable) : WrongItemResult()
}
