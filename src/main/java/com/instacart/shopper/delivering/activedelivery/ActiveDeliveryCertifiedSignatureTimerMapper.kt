/*
 * Builds the waiting-for-signature countdown for one state. It saves a start stamp if none is
 * recorded, then emits one tick result per second down to zero.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ActiveDeliveryCertifiedSignatureTimerMapper(
    private val certified: ActiveDeliveryCertified
) : Function<ActiveDeliveryState, Observable<Result>> {

    override fun apply(state: ActiveDeliveryState): Observable<Result> {
        val delivery = state.delivery
        val clientSettings = delivery?.clientSettings
        val deliveringOrderDelivery = state.deliveringOrderDelivery!!

        // A null delivery or null settings also counts as having no stamp, so the stamp is saved
        // from trueTime.safeNow().
        val checkTimerStarted = if (clientSettings?.certifiedTimerStartStamp == null) {
            certified.deliveryRepo.updateCertifiedTimerStartStamp(
                certified.deliveryId,
                certified.trueTime.safeNow()
            ).toObservable<Result>()
        } else {
            Observable.empty<Result>()
        }

        val startTimer = Observable.interval(1, 1, TimeUnit.SECONDS, Schedulers.io())
            .map(
                ActiveDeliveryCertifiedSignatureTimerTick(
                    deliveringOrderDelivery
                )
            )

        // concat starts the ticks only after the stamp save finishes. The first tick comes one
        // second later. Taking the duration plus one gives counts from the duration down to 0: 30
        // seconds yields 31 ticks, and no duration yields a single 0.
        return Observable.concat(
            checkTimerStarted,
            startTimer.take((deliveringOrderDelivery.deliveringOptions.certifiedTimerDurationSeconds ?: 0L) + 1)
        )
    }
}
