/*
 * First stage of the found-quantified flow. It reads any existing replacements from the optional
 * emitted upstream and chooses FOUND or REPLACED by whether a replacement item was picked. For a
 * replacement it queues a customer notification. It then fetches picked preferences for the
 * replacement and hands the results to FoundQuantifiedUpdateFunction with the status and
 * substitute id fixed here.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.core_job.CustomerNotificationJob
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.orderitem.ItemAttributePreference
import com.instacart.shopper.data.orderitem.shouldMarkDeferred
import com.instacart.shopper.picking.NotifyFlow
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

class FoundQuantifiedNotifyFunction<T, R>(
    private val inputUnitCount: Double,
    private val inputWeight: Double,
    private val batchId: Long,
    private val replacementItem: ISItem?,
    private val via: ISOrderItem.OrderItemSetVia,
    private val orderItem: ISOrderItem,
    private val apiImpl: ISOrderItemsRepoApiImpl,
    private val actualScans: List<ISOrderItemScan>
) : Function<Any, Completable> {
    override fun apply(t: Any): Completable {
        // When present, the optional's value is cast to OrderItemWithReplacements.
        val existingReplacementsOptional = t as ISOptional<*>
        var status = ISOrderItem.OrderItemStatus.FOUND
        // Stays -1 when no replacement item was picked. Both vars are set only inside the if
        // expression below and read after it.
        var substituteItemId = -1L
        val sendNotification: Completable =
            if (replacementItem != null) {
                status = ISOrderItem.OrderItemStatus.REPLACED
                // Takes the item of the first customer-selected replacement, or null when the
                // optional is empty or any level is missing.
                val item = (existingReplacementsOptional.value as OrderItemWithReplacements?)?.let { orderItemWithSubstitutions ->
                        orderItemWithSubstitutions.replacements
                            ?.customerSelectedReplacements
                            ?.firstOrNull()
                            ?.item
                    }

                substituteItemId = replacementItem.id
                // Notify only when the customer chose a replacement and a different item was picked.
                val sameItem = item?.id == substituteItemId
                // Say the customer chose id 42. Picking item 42 gives withBackupChoiceUnavailable
                // false and picking item 7 gives true; with no customer choice it is false. The
                // job is queued in every replacement case.
                val classifiedCustomerWithReplacement = item != null
                apiImpl.unavailableItemNotifierApi.jobQueue.add(
                    CustomerNotificationJob(
                        orderItem.id,
                        withBackupChoiceUnavailable = !sameItem && classifiedCustomerWithReplacement,
                        atFlow = NotifyFlow.REPLACED
                    )
                )
            } else {
                // Without a replacement item nothing is queued, and the chain starts directly with
                // the preference fetch.
                CompletableEmpty.INSTANCE
            }
        val markDeferred = orderItem.shouldMarkDeferred()
        return sendNotification.andThen(
            apiImpl.fetchPickedPreferences(
                orderItem.id,
                replacementItem
            )
        ).flatMapCompletable(FoundQuantifiedUpdateFunction<List<ItemAttributePreference>, Unit>(
            apiImpl,
            batchId,
            orderItem,
            status,
            replacementItem,
            via,
            inputUnitCount,
            inputWeight,
            actualScans,
            markDeferred,
            substituteItemId
        ))
    }
}
