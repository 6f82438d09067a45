/*
 * Turns each delivery-selection event into checkout intro results by waiting for the first view
 * state that carries intro data and then delegating to the VM's handleDeliverySelection. The size
 * of the presented delivery list picks the path. With several deliveries, a server post marking
 * checkout as started runs merged with the selection stream. With one or none, only the selection
 * runs. The !! on state.data relies on HasIntroDataPredicate having filtered out states without
 * data.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * Keeps no state of its own. Because of flatMap, each upstream event is handled independently and
 * may overlap with earlier ones still in flight.
 */
internal class DeliverySelectedHandler(private val vm: CheckoutIntroVM) : ObservableTransformer<CheckoutIntroEvent.DeliverySelected, CheckoutIntroResult> {
    /**
     * Handles a selected delivery, whether it was auto-selected or clicked.
     * With more than one presented delivery, checkout start is also posted for the selected delivery.
     */
    override fun apply(upstream: Observable<CheckoutIntroEvent.DeliverySelected>): Observable<CheckoutIntroResult> {
        // Each event takes only the first view state that holds intro data.
        return upstream.flatMap { event ->
            vm.viewState
                .filter(HasIntroDataPredicate)
                .take(1)
                .flatMap { state: CheckoutIntroState ->
                    val data = state.data!!
                    val deliveries = state.uiState.presentedOrderDeliveries
                    // Example: two presented deliveries give size 2 and take the merged path; a
                    // size of 1 or 0 takes the plain selection path.
                    val hasMultipleDeliveries = deliveries.size > 1
                    val checkoutInstructionType = data.checkoutInstructionType
                    if (hasMultipleDeliveries) {
                        // andThen subscribes to the CheckoutStarted emission only after the post
                        // completes, so that result never arrives before the server call finishes.
                        val updateCheckoutState =
                            vm.orderDeliveryApi.postCheckoutStartedForDelivery(event.deliveryId)
                                .andThen(
                                    Observable.just<CheckoutIntroResult>(
                                        CheckoutIntroResult.CheckoutStarted(),
                                    ),
                                )
                                .onErrorReturn {
                                    val team = Codeowner_sharedshopper_checkout_introimpl.CODEOWNER
                                    // The logger is picked by codeowner team; a null CODEOWNER
                                    // falls back to the shared TimberLogger.
                                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                    logger.w("posting checkout start for ${event.deliveryId} failed")
                                    // A failed post still yields CheckoutStarted, so the merged
                                    // stream does not end in error and the selection results keep
                                    // flowing.
                                    CheckoutIntroResult.CheckoutStarted()
                                }

                        // The selection itself runs alongside the checkout start post, with autoSelectDelivery = true.

                        val loadingScreen = vm.handleDeliverySelection(
                            deliveryId = event.deliveryId,
                            autoSelectDelivery = true,
                            title = data.scanTitle(),
                            checkoutInstructionType = checkoutInstructionType.key,
                            isAutoTransition = event.isAutoTransition,
                            canBeOneTap = vm.canUsePaymentBypassFlow(data, event.deliveryId),
                        )
                        // Both streams are subscribed at once, so CheckoutStarted may arrive
                        // before, between or after the selection's results.
                        Observable.mergeArray<CheckoutIntroResult>(updateCheckoutState, loadingScreen)
                    } else {
                        // No checkout-start post happens here, and auto-select stays off.
                        vm.handleDeliverySelection(
                            deliveryId = event.deliveryId,
                            autoSelectDelivery = false,
                            title = data.scanTitle(),
                            checkoutInstructionType = checkoutInstructionType.key,
                            isAutoTransition = event.isAutoTransition,
                            canBeOneTap = vm.canUsePaymentBypassFlow(data, event.deliveryId),
                        )
                    }
                }
        }
    }
}
