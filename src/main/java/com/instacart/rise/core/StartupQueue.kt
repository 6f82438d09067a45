/*
 * Adapts values in an RxJava chain by casting the input and the two captured fields to types
 * chosen by classId. For classId 1 it turns an optional location into a deferred submission
 * followed by a single true; every other classId turns location match data into a
 * LocationCheckResult. The fields are declared Any?, so a wrong pairing of classId and captured
 * values fails only when apply runs, with a ClassCastException.
 */
package com.instacart.rise.core

import com.instacart.shopper.approved.mia.ISApprovedMiaApiImpl
import com.instacart.shopper.approved.mia.ApprovedMiaSubmitSupplier
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.delivering.unattended.UnattendedVM
import com.instacart.shopper.location.ISLocationMatchData
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.Location
import com.instacart.shopper.shopping.list.LocationCheckResult

import com.instacart.rise.core.events.IBaseEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableDefer
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Shared mapper: [classId] picks the behaviour, [queue] and [logger] hold the captured values.
 */
class StartupQueue(
    @JvmField val classId: Int = 0,
    @JvmField val queue: Any? = ConcurrentLinkedQueue<IBaseEvent>(),
    @JvmField val logger: Any?
) : Function<Any, Any> {

    /**
     * Returns an Observable<Boolean> for classId 1 and a LocationCheckResult otherwise, so the
     * caller must know which classId it built.
     */
    override fun apply(o: Any): Any {
        return when (classId) {
            1 -> {
                val optional = o as ISOptional<*>
                val queue = this.queue as UnattendedVM
                val approvedMiaApi: ISApprovedMiaApiImpl = queue.approvedMiaApi
                // A null value is accepted and passed on to the supplier.
                val value = optional.value as Location?
                val logger = this.logger as String?
                val deliveryId = queue.deliveryId
                // logger must hold a non-null String here, or !! throws NullPointerException.
                val lambda = ApprovedMiaSubmitSupplier(approvedMiaApi, deliveryId, logger!!, value)
                // Nothing is submitted until subscription; true is emitted only after the deferred
                // Completable completes, and an error skips it.
                CompletableDefer(lambda).andThen(Observable.just(true))
            }
            else -> {
                val data = o as ISLocationMatchData
                val latLng: LatLng = data.latLng
                // Inverted: LocationCheckResult receives true when the location did not match.
                val notMatched = !data.match
                val logger = this.logger as ISWarehouseLocation
                val queue = this.queue as ISBatch
                LocationCheckResult(queue, logger, latLng, notMatched)
            }
        }
    }
}
