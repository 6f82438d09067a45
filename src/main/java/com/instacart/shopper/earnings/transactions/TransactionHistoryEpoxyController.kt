/*
 * Builds the transaction history rows from State and asks for the next paid page as the user nears
 * the end of the list. setData keeps the state and event consumer it was last given. buildModels
 * lays out either one loading row or the failed, processing and paid sections, and onModelBound
 * reads the kept state to send a LoadTransactions event.
 */
package com.instacart.shopper.earnings.transactions

import android.content.res.Resources

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.Typed2EpoxyController
import com.instacart.shopper.earnings.transaction.history.impl.R
import com.instacart.shopper.earnings.transactions.model.Status
import com.instacart.shopper.earnings.transactions.model.TransactionHistoryGroup
import com.instacart.shopper.ids.compose.epoxy.ComposeEpoxyModel
import com.instacart.shopper.ids.epoxy.models.DsLockupRowEpoxyModel

import io.reactivex.rxjava3.functions.Consumer

class TransactionHistoryEpoxyController(
    val resources: Resources
) : Typed2EpoxyController<State, Consumer<Event>>() {

    /**
     * Kept from the last accepted setData call so that onModelBound can send pagination events
     * outside buildModels.
     */
    private var consumer: Consumer<Event>? = null
    private var state: State? = null

    /**
     * Runs on every row bind. It requests the last paid page plus one when three conditions hold:
     * the bound row is third from the bottom, more paid pages remain, and a last paid page is
     * known.
     */
    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        super.onModelBound(holder, boundModel, position, previouslyBoundModel)

        state?.let {
            val lastPaidPage = it.lastPaidPage
            val consumer: Consumer<Event>? = consumer

            // Only paid transactions paginate here; this controller never asks for further
            // processing or failed pages.
            if (null != lastPaidPage && null != consumer && it.hasMorePaidPages && in3RowsOfBottom(
                    position
                )
            ) {
                consumer.accept(
                    Event.LoadTransactions(
                        Status.PAID, lastPaidPage.toInt() + 1
                    )
                )
            }
        }
    }

    /**
     * True only for position itemCount minus 3: with 20 rows, binding position 17 triggers, while
     * positions 16 and 18 do not.
     */
    private fun in3RowsOfBottom(position: Int) = position + 3 == adapter.itemCount

    override fun setData(data1: State?, data2: Consumer<Event>?) {
        // An equal state skips both the rebuild and the field updates, so a new consumer that
        // arrives with an unchanged state is not stored.
        if (data1 == state) return

        super.setData(data1, data2)
        state = data1
        consumer = data2
    }

    override fun buildModels(data1: State?, data2: Consumer<Event>) {
        data1?.apply {
            // True when any of the three groups reports loading details through
            // State.hasLoadingDetails; the value is passed to every buildItems call.
            val isMainLoading =
                group.run {
                    var isMainLoading = State.hasLoadingDetails(paid)
                    val failed: TransactionHistoryGroup = failed
                    val processing: TransactionHistoryGroup = processing
                    isMainLoading =
                        isMainLoading || (State.hasLoadingDetails(processing) || State.hasLoadingDetails(failed))
                    isMainLoading
                }
            // While any group is loading, the list is just one loading row. Otherwise the sections
            // appear in the order failed, processing, paid, and an empty section gets neither a
            // title nor items.
            if (group.paid.loading || group.processing.loading || group.failed.loading) {
                add(DsLockupRowEpoxyModel().apply {
                    id("loading")
                })
            } else {
                val failedList = group.failed.items
                if (failedList.isNotEmpty()) {
                    add(ComposeEpoxyModel(failedList, false) {
                        TransactionHistoryTitle(resources.getString(R.string.transaction_failed))
                    }.apply {
                        // Each title id joins its resource id with a section suffix, so the three
                        // title models keep distinct, stable ids across rebuilds.
                        id("${R.string.transaction_failed}failed_title")
                    })
                    buildItems(resources, failedList, data2, isMainLoading)
                }

                val processingList = group.processing.items
                if (processingList.isNotEmpty()) {
                    add(ComposeEpoxyModel(processingList, false) {
                        TransactionHistoryTitle(resources.getString(R.string.transaction_processing))
                    }.apply {
                        id("${R.string.transaction_processing}processing_title")
                    })
                    buildItems(resources, processingList, data2, isMainLoading)
                }

                val paidList = group.paid.items
                if (paidList.isNotEmpty()) {
                    add(ComposeEpoxyModel(paidList, false) {
                        // The plural title is fetched with quantity -1, so its form does not
                        // follow the number of paid items.
                        TransactionHistoryTitle(resources.getQuantityString(R.plurals.transaction_paid, -1))
                    }.apply {
                        id("${R.plurals.transaction_paid}paid_title")
                    })
                    buildItems(resources, paidList, data2, isMainLoading)
                }
            }
        }
    }
}
