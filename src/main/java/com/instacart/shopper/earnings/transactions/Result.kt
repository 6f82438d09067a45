/*
 * Lists every outcome the transaction history flow can report as one sealed MviResult hierarchy,
 * so a when over Result can cover all cases. The outcomes cover navigation, errors, invoice
 * handling, loading, paged transaction lists and the expanding or collapsing of single
 * transactions, which share the TransactionAction interface.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.earnings.endpoint.models.TransactionHistoryDetail
import com.instacart.shopper.earnings.transactions.model.ISTransactionHistoryListItem
import com.instacart.shopper.earnings.transactions.model.Status
import com.instacart.shopper.mvi.MviResult

sealed class Result : MviResult() {
    /**
     * These are plain classes rather than objects, so each instance is a separate value and two
     * instances never compare equal, unlike the data object ResetInvoiceData.
     */
    class BackPressed : Result()
    class HelpPressed : Result()
    data class LaunchDeepLink(val url: String) : Result()
    data class LaunchTooltip(val url: String) : Result()
    /**
     * Only e and isCancellable must be given; finishActivity defaults to true.
     */
    data class Error(
        val e: Throwable,
        val isCancellable: Boolean,
        /**
         * when false, this view will leave the activity open after showing an error view
         */
        val finishActivity : Boolean = true,
    ) : Result()
    data object ResetInvoiceData : Result()
    class TrackExpandTransaction : Result()

    data class LaunchInvoiceDestinationPicker(
        val transactionId: Long,
        val filename: String,
        val url: String,
    ) : Result()

    data class TransactionDetail(
        val id: Long,
        val status: Status,
        val detail: TransactionHistoryDetail,
    ) : Result()

    /**
     * Both this and TransactionCollapsed implement TransactionAction, so code can read id and
     * status from either without checking which one it got.
     */
    data class TransactionExpanded(
        override val id: Long,
        override val status: Status,
    ) : Result(), TransactionAction

    data class TransactionCollapsed(
        override val id: Long,
        override val status: Status,
    ) : Result(), TransactionAction

    interface TransactionAction {
        val id: Long
        val status: Status
    }

    /**
     * Carries one page of items together with its status and page number.
     */
    data class Transactions(
        val items: List<ISTransactionHistoryListItem>,
        val status: Status,
        val page: Int,
    ) : Result()

    class Loading : Result()
}
