package com.instacart.shopper.checkout_publix.scan_qr

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * Every event becomes exactly one one-shot effect, and results never change state, so the state
 * always stays at initialState.
 */
class CheckoutPublixScanQRVM (
    @Named("batch_id")
    val batchId: Long,

    @Named("order_delivery_id")
    val deliveryId: Long,
    val analyticsApi: AnalyticsApi,
) : MviVM<CheckoutPublixScanQREvent, CheckoutPublixScanQRResult, CheckoutPublixScanQREffect, CheckoutPublixScanQRState>(
    initialState = CheckoutPublixScanQRState
) {
    override fun eventToResults(observable: Observable<CheckoutPublixScanQREvent>): Observable<CheckoutPublixScanQRResult> {

        val screenLoad = observable.ofType(CheckoutPublixScanQREvent.ScreenLoad::class.java)
            .map { _ -> CheckoutPublixScanQRResult.Effect(CheckoutPublixScanQREffect.ShowHelper()) }

        val barcodeScanned = observable.ofType(CheckoutPublixScanQREvent.BarcodeScanned::class.java)
            .map(BarcodeScannedResultMapper)

        val cannotScan = observable.ofType(CheckoutPublixScanQREvent.CannotScan::class.java)
            .map { _ -> CheckoutPublixScanQRResult.Effect(
                CheckoutPublixScanQREffect.ShowCannotScanSheet(0)
            ) }

        // Tracking runs in doOnNext, so it fires once for each confirmation and only while the
        // merged stream is subscribed.
        val cannotScanConfirmed = observable.ofType(CheckoutPublixScanQREvent.CannotScanConfirmed::class.java)
            .map { _ ->
                CheckoutPublixScanQRResult.Effect(
                    CheckoutPublixScanQREffect.FinishOk(null)
                )
            }
            .doOnNext {
                analyticsApi.track(AnalyticsEvent(
                    event = "batch.checkout.publix_qr_scan.cannot_scan.confirmed",
                    properties = mapOf(
                        "batch_id" to batchId,
                        "order_delivery_id" to deliveryId
                    )
                ))
            }


        // Each event type is handled independently; merge keeps order within one stream but not
        // across streams.
        return Observable.merge(
            screenLoad,
            barcodeScanned,
            cannotScan,
            cannotScanConfirmed
        )
    }

    override fun resultsToEffects(observable: Observable<CheckoutPublixScanQRResult>): Observable<CheckoutPublixScanQREffect> {
        // Each result carries one effect, and concatMap emits the effects in the order the results
        // arrive.
        return observable.concatMap { result ->
            when (result) {
                is CheckoutPublixScanQRResult.Effect -> Observable.just(result.effect)
            }
        }
    }

    override fun updateStateWithResult(
        state: CheckoutPublixScanQRState,
        result: CheckoutPublixScanQRResult
    ): CheckoutPublixScanQRState {
        // No result alters state, so the incoming state is returned unchanged.
        return when (result) {
            else -> state
        }
    }
}
