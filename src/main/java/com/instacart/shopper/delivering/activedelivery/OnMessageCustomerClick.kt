/*
 * Handles a message customer click using the first non-empty view state. It tracks a chat
 * analytics event, then builds a contact sheet from the customer's call and chat flags. When no
 * sheet is produced, it routes straight to the order delivery chat.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.api.analytics.ISAnalytics
import com.instacart.shopper.delivery.CallerType
import com.instacart.shopper.delivery.contact.ContactShopperImpl
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class OnMessageCustomerClick(
    private val vm: ActiveDeliveryVM,
) : Function<Event.MessageCustomerClick, Observable<Result>> {
    override fun apply(data: Event.MessageCustomerClick): Observable<Result> {
        return vm.viewState.filter { it.isNotEmpty() }.take(1)
            .flatMap { state ->
                val action = ISAnalytics.Action.Delivering.Chat
                // The action is prefixed to form the event name; the bare name is used only when
                // the action is null.
                val eventName = action?.let { "batch.delivering.".plus(it) } ?: "batch.delivering"
                val builder = vm.isAnalyticsDataBuilderFactory.forTracking(eventName)
                builder.with(ISAnalytics.Prop("batch_id") to vm.batchId.value)
                val delivery = state.delivery
                // With a delivery in the state its properties are attached; otherwise only the
                // view model's delivery id is recorded.
                if (delivery != null) {
                    builder.with(delivery)
                } else {
                    builder.with(ISAnalytics.Prop("order_delivery_id") to vm.deliveryId)
                }
                vm.legacyAnalyticsApi.track(builder)

                // Throws when the state has no delivering order delivery; a null customer leaves
                // both flags false.
                val deliveryCustomer = state.deliveringOrderDelivery!!.customer

                val canCall: Boolean = deliveryCustomer?.canCall == true

                val viewSpec = ContactShopperImpl(
                    canCall = canCall,
                    canChat = deliveryCustomer?.canChat == true,
                ).chatSheetSpec {
                    // Choosing from the sheet feeds a contact recipient event back into the view
                    // model instead of emitting a result here.
                    vm.processInput(
                        Event.ContactRecipient(
                            ActiveDeliveryState.ContactType.MESSAGE_CUSTOMER,
                            CallerType.CUSTOMER,
                        )
                    )
                }
                val delegate = viewSpec?.toSheetDelegate()
                if (delegate != null) {
                    return@flatMap Observable.just<Result>(
                        Result.ModalSheetDelegate(delegate)
                    )
                } else {
                    return@flatMap Observable.just<Result>(
                        Result.MessageCustomerClick(
                            Route.Communication.Chat("OrderDelivery", vm.chatActions.deliveryId)
                        )
                    )
                }
            }
    }
}
