/*
 * Maps each checkout result to zero or more one-shot effects for the screen. Most results map
 * straight to one effect or to none. A few branches read a single snapshot of vm.viewState and
 * decide from it. Analytics tracking and the delivery setting update run inside the returned
 * streams, so they happen only when those streams are subscribed. The when is the return
 * expression and has no else, so each new result subtype needs its own branch.
 */
package com.instacart.shopper.checkout

import com.instacart.telvaren.v2.model.ScanStatus
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.checkout.barcode.CheckoutBarcodeComplianceRoute

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

internal class CheckoutResultsToEffects(
    private val vm: CheckoutVM
) : Function<CheckoutResult, ObservableSource<CheckoutEffect>> {

    override fun apply(t: CheckoutResult): ObservableSource<CheckoutEffect> {
        return when (t) {
            is CheckoutResult.EffectResult -> Observable.just(t.effect)
            is CheckoutResult.DeliveryUpdated -> Observable.empty()
            is CheckoutResult.ScreenLoad -> {
                val cardIds = t.data.checkoutVirtualCard.virtualCardTokenReferenceIds
                val isVirtualMarqetaBlacklisted = t.data.checkoutVirtualCard.isVirtualMarqetaBlacklisted
                val cardNetwork = t.data.meta.cardBrand
                val hasScreenRecordingBlocked = t.trackingCardData.hasScreenRecordingBlocked
                // concatArray emits the three effects in this fixed order: tap-and-pay
                // computation, then push listening, then the screen recording flag.
                return Observable.concatArray(
                    Observable.just(
                        CheckoutEffect.ComputeTapAndPay(cardIds, isVirtualMarqetaBlacklisted, cardNetwork)
                    ),
                    Observable.just(
                        CheckoutEffect.ListenForPushes()
                    ),
                    Observable.just(
                        CheckoutEffect.BlockScreenRecording(hasScreenRecordingBlocked)
                    )
                )
            }
            is CheckoutResult.TrackingCardReceived -> {
                // Only the first card from filterConfirmationRequiredCardsAnyState is looked at;
                // an empty list gives null and so no effect.
                val card = t.cards.filterConfirmationRequiredCardsAnyState().firstOrNull()
                if (card != null && card.scanStatus != ScanStatus.INITIAL) {
                    // Here take(1) runs before the tracking-data filter. If the current state has
                    // no tracking data, the stream completes empty instead of waiting for a later
                    // state. The other branches filter first and then take one.
                    vm.viewState.take(1)
                        .flatMap(CheckoutStateTrackingDataFilter(), false)
                        .flatMap {
                            // A position already confirmed is skipped so the same card is not
                            // confirmed twice. For example, with the set {0, 2}, a card at
                            // position 2 gives nothing and a card at position 1 gives
                            // ConfirmCard(1, id).
                            if (it.confirmedCardPositionSet.contains(card.position)) {
                                Observable.empty()
                            } else {
                                Observable.just(CheckoutEffect.ConfirmCard(card.position, card.id()))
                            }
                        }
                } else {
                    Observable.empty()
                }
            }
            is CheckoutResult.TapAndPayStateComputed -> Observable.empty()
            is CheckoutResult.ScreenEntryTimerExpiry -> Observable.empty()
            is CheckoutResult.TrackingCardScrolled -> Observable.empty()
            is CheckoutResult.TrackingCardConfirmed -> {
                // Without the barcode compliance flag, a confirmed card produces no effect.
                if (t.shouldGoToBarcodeCompliance) {
                    // The data filter comes before take(1), so this waits for the first state that
                    // has data rather than ending on one without it.
                    vm.viewState
                        .flatMap(CheckoutStateDataFilter(), false)
                        .take(1)
                        .map {
                            val meta = it.meta
                            // The tracking event is sent inside map, once per subscription, just
                            // before the navigation effect is built.
                            vm.analytics.track(
                                AnalyticsEvent(
                                    "batch.checkout.tracking_card_confirmed_without_compliance",
                                    null,
                                    mapOf(
                                        "batch_id" to vm.batchId.value,
                                        "order_delivery_id" to vm.deliveryId,
                                        "warehouse_id" to meta.warehouseId,
                                        "warehouse_location_id" to meta.warehouseLocationId
                                    ),
                                    6
                                )
                            )
                            // The route joins the vm's batch and delivery ids with the tracking
                            // card id from this result.
                            val route = CheckoutBarcodeComplianceRoute(
                                batchId = vm.batchId.value,
                                deliveryId = vm.deliveryId,
                                trackingCardId = t.trackingCardId
                            )
                            CheckoutEffect.NavigateTo(route)
                        }
                } else {
                    Observable.empty()
                }
            }
            is CheckoutResult.CheckoutProcess -> {
                vm.viewState
                    .flatMap(CheckoutStateDataFilter(), false)
                    .take(1)
                    .flatMap({ checkoutData ->
                        val delivery = checkoutData.delivery
                        val meta = checkoutData.meta
                        // When hasBypassFailed holds for this delivery and meta, andThen emits
                        // BypassFallback only after the setting update completes. If the update
                        // errors, the stream errors and no fallback effect is emitted.
                        if (hasBypassFailed(delivery, meta)) {
                            vm.deliveryRepo.updateDeliverySetting(
                                DeliverySettingsUpdateCheckoutPaymentFallback(),
                                delivery.id
                            ).andThen(
                                Observable.just(
                                    CheckoutEffect.BypassFallback(
                                        vm.batchId.value,
                                        delivery.id,
                                        meta.warehouseId,
                                        meta.warehouseLocationId
                                    )
                                )
                            )
                        } else {
                            Observable.empty()
                        }
                    }, false)
            }
            is CheckoutResult.Alert -> Observable.empty()
            is CheckoutResult.CantScanConfirmationSheet -> Observable.empty()
            is CheckoutResult.ModalSheet -> Observable.empty()
            is CheckoutResult.QRScanStart -> Observable.just(CheckoutEffect.QRScan(t.route))
            is CheckoutResult.QRScanHelp -> Observable.just(CheckoutEffect.QRScanHelp())
            is CheckoutResult.FallBackToRegularPaymentResult -> Observable.just(CheckoutEffect.FallBackToRegularPayment())
            is CheckoutResult.ContactAgent -> Observable.just(CheckoutEffect.ContactAgent())
            is CheckoutResult.CloseScreenResult -> Observable.just(CheckoutEffect.CloseScreen())
            is CheckoutResult.CoachMarkShown -> Observable.empty()
            is CheckoutResult.Shop2BagComplete -> Observable.empty()
            is CheckoutResult.PaymentAttemptUpdate -> Observable.empty()
            is CheckoutResult.SkipPaymentConfirmed -> Observable.empty()
            is CheckoutResult.SkipPaymentVisibilityTimerExpired -> Observable.empty()
        }
    }
}
