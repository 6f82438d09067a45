/*
 * Turns a push notification into shopping list results against the cached batch. A goal-time
 * refresh stores the new goal time and then shows a toast with the minutes added. An order-item
 * refresh or an item added by the customer refetches that item and emits nothing, unless the fetch
 * fails, which becomes an Error result. Any other event gives an empty stream.
 */
package com.instacart.shopper.shopping.list

import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.shopping.list.impl.R

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class ShoppingListPushNotificationMapper(
    private val pushEvent: PushNotificationEvent,
    private val model: ShoppingListViewModel
) : Function<ISBatch, ObservableSource<ShoppingListResult>> {
    override fun apply(batch: ISBatch): ObservableSource<ShoppingListResult> {
        return when (pushEvent) {
            is PushNotificationEvent.GoalTimeRefresh -> {
                // Divided by 60 as seconds: going from 1,800 to 2,400 gives 10. Integer division
                // drops part minutes, and a lower new goal gives a negative number.
                val diffMinutes = (pushEvent.newGoalTime - batch.goalTime) / 60
                // The toast is emitted only after the write completes, so a failed write errors
                // the stream with no toast. Dismissing the toast feeds DismissToast back into the
                // model.
                model.batchRepoApi.updateGoalTime(pushEvent.newGoalTime, batch.id)
                    .andThen(
                        Observable.just(
                            ShoppingListResult.Toast(
                                ToastEffectSpec(
                                    message = ResourceTextWithFormatArgs(
                                        resource = R.string.mins_added,
                                        formatArgs = listOf(diffMinutes.toString())
                                    ),
                                    toastResult = { model.processInput(ShoppingListEvent.DismissToast()) }
                                )
                            )
                        )
                    )
            }

            is PushNotificationEvent.OrderItemRefresh -> {
                // The fetched item is discarded, so success completes empty. A failure becomes one
                // Error result, which also ends the stream.
                model.inStorePickingOrderItemRepo.getShopperOrderItemHydra(
                    orderItemId = pushEvent.orderItemId,
                    shopperOrderId = pushEvent.batchId
                )
                    .flatMapObservable { Observable.empty<ShoppingListResult>() }
                    .onErrorReturn { ShoppingListResult.Error(it) }
            }

            is PushNotificationEvent.ItemJustAddedByCustomer -> {
                // Tracking happens at once when apply runs, before the item fetch is subscribed,
                // so the event is recorded even if the fetch later fails.
                val shoppingListAnalytics = model.shoppingListAnalytics
                shoppingListAnalytics.analyticsApi.track(
                    ShoppingListAnalyticsImpl.event(
                        "new_item_added",
                        mapOf("batch_id" to shoppingListAnalytics.batchId.value)
                    )
                )
                model.inStorePickingOrderItemRepo.getShopperOrderItemHydra(
                    orderItemId = pushEvent.orderItemId,
                    shopperOrderId = pushEvent.batchId
                )
                    .flatMapObservable { Observable.empty<ShoppingListResult>() }
                    .onErrorReturn { ShoppingListResult.Error(it) }
            }

            else -> return Observable.empty()
        }
    }
}

/**
 * Reads the cached batch once for each push event and hands both to the mapper above.
 */
internal class PushNotificationResults(
    private val model: ShoppingListViewModel
) : Function<PushNotificationEvent, ObservableSource<ShoppingListResult>> {
    /**
     * Each push event gets its own mapper instance holding that event, applied to whatever batch
     * the model's cached lookup yields.
     */
    override fun apply(pushEvent: PushNotificationEvent): ObservableSource<ShoppingListResult> {
        return model.observeCachedBatch()
            .flatMapObservable(ShoppingListPushNotificationMapper(pushEvent, model))
    }
}
