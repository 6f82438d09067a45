/*
 * Turns real-time broadcast messages about zone busyness into one Unit signal for a set of
 * location IDs. Each ID gets a cached, shared stream that keeps only messages whose payload names
 * that ID. The per-ID streams are merged and throttled, and each tick that passes calls the
 * OnRealTimeMessageReceived callback.
 */
package com.instacart.shopper.store_busyness.data

import com.instacart.shopper.cable_car.CableCarApi
import com.instacart.shopper.cable_car.observeMessages
import com.instacart.shopper.store_busyness.OnRealTimeMessageReceived

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import java.util.concurrent.TimeUnit

class StoreBusynessRealTimeMessagesImpl(
    private val cableCar: CableCarApi,
    private val computationScheduler: Scheduler,
    private val onRealTimeMessageReceived: OnRealTimeMessageReceived,
) {

    /**
     * Entries are never removed, so a later call reuses the same published stream for an ID, and
     * refCount reconnects it after it has been disposed.
     */
    private val cableCarSubscriptions: MutableMap<Long, Observable<Unit>> = mutableMapOf()

    fun getStoreLocationsMessages(storeLocations: List<Long>): Observable<Unit> {
        // throttleFirst passes the first update from any ID and drops the rest for five seconds;
        // updates at 0 s, 2 s and 6 s give ticks at 0 s and 6 s.
        return storeLocations.map { locationID ->
            // One shared stream per zone, kept alive for 5 seconds after the last subscriber leaves
            cableCarSubscriptions.getOrPut(locationID) {
                val chan = cableCar.broadcastChannel
                // The map to Unit drops the payload, so only the fact that an update arrived
                // passes on.
                chan.observeMessages("zone_busyness_updated", locationID.toString())
                    .filter { it.json?.isValidStoreBusynessMessage(locationID) == true }
                    .map { }
                    .publish()
                    .refCount(5, TimeUnit.SECONDS, computationScheduler)
            }
        }
            .let { Observable.fromIterable(it) }
            .flatMap { it }
            .throttleFirst(5, TimeUnit.SECONDS, computationScheduler)
            .doOnNext { onRealTimeMessageReceived.onRealTimeMessageReceived() }
    }

    /**
     * True only if the payload has both "stream" and "sent_at" and its stream topic matches the
     * ID; topic_id 42 or "42" both match ID 42.
     */
    private fun Any.isValidStoreBusynessMessage(locationZoneId: Long): Boolean {
        return (this as? Map<String, Any>)
            ?.takeIf { map -> map.containsKey("stream") && map.containsKey("sent_at") }
            ?.get("stream")
            ?.let { it as? Map<String, Any> }
            ?.takeIf {
                it["topic_group"] == "zone_busyness_updated"
                        && it["topic_id"]?.toString() == locationZoneId.toString()
            }
            ?.isNotEmpty() ?: false
    }

}
