/*
 * Maps a pair's contact status to an RxJava Observable and reads only the pair's second element.
 * An Idle or Error status starts a cancel flow from the current location. Any other status yields
 * an empty observable.
 */
package com.instacart.telvaren.v2.log

import com.instacart.roulette.RouletteClient
import com.instacart.shopper.safety.emergency_services.data.ContactStatus
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApiImpl

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

/**
 * The loggers read the roulette client. The first element of the pair is ignored.
 */
class RpcLoggingRouletteImpl(
    @JvmField val client: RouletteClient,
) : Function<Pair<*, ContactStatus>, Observable<*>> {

    override fun apply(t: Pair<*, ContactStatus>): Observable<*> {
        return when (t.second) {
            is ContactStatus.Idle,
            is ContactStatus.Error -> {
                // The client must be an EmergencyServicesApiImpl at runtime, or this cast throws
                // ClassCastException.
                val client = client as EmergencyServicesApiImpl
                client.currentLocation()
                    .flatMapObservable(EmergencyServicesApiImpl.CancelRequestPipeline(client))
                    .doOnNext(EmergencyServicesApiImpl.CancelSuccessHandler(client))
            }
            else -> ObservableEmpty.INSTANCE
        }
    }
}
