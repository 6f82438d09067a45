/*
 * Turns a repositioning action into a one-item Observable. It reads the shopper's last location,
 * keeps only batches that started in the last 30 seconds near the store, then looks up that
 * store's demand on the usecase's IO scheduler. Only HIGH demand yields the message result; every
 * other outcome becomes NoReinforcementResult.
 */
package com.instacart.shopper.repositioning_reinforcement

import com.instacart.shopper.location.distanceTo
import com.instacart.shopper.location.LatLng
import com.instacart.shopper.repositioning.reinforcement.impl.R
import com.instacart.shopper.repositioning_reinforcement.RepositioningReinforcementMessageUsecase.ValidParams
import com.instacart.shopper.store_busyness.data.StoreData
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ExecuteMessageFunction(
    private val usecase: RepositioningReinforcementMessageUsecase
) : Function<Any, Any> {

    override fun apply(action: Any): Any {
        // The cast is unchecked, so an input of any other type makes apply throw
        // ClassCastException.
        action as RepositioningReinforcementAction
        val warehouseLocation = action.warehouseLocation
        return Maybe.create<ValidParams> {
            val shopperLocation = usecase.locationClient.getLastLocation()
            // If the subscriber disposed while the location was being read, nothing is emitted.
            if (it.isDisposed) return@create
            // An id of -1 counts as no warehouse; completing empty here falls through to the
            // default NoReinforcementResult.
            if (shopperLocation != null && action.batchStartTime != null && warehouseLocation.id != -1L) {
                it.onSuccess(
                    ValidParams(
                        LatLng(shopperLocation.latitude, shopperLocation.longitude),
                        warehouseLocation.id.toInt(),
                        warehouseLocation.latLng,
                        action.batchStartTime
                    )
                )
            } else {
                it.onComplete()
            }
        }
                .filter {
                    // Example: 1,500 m times 0.621371 over 1000 is about 0.93 miles and passes,
                    // while 2,000 m is about 1.24 miles and fails.
                    val latestTime = Calendar.getInstance().time
                    val earliestTime =
                        Calendar.getInstance()
                                .apply { add(Calendar.SECOND, -TimeUnit.SECONDS.toSeconds(30).toInt()) }
                                .time
                    // Batch started within the last 30 seconds and the shopper is within one mile of the store
                    it.batchStartTime <= latestTime &&
                            it.batchStartTime >= earliestTime &&
                            it.shopperLocation.distanceTo(it.warehouseLocation) * 0.621371 / 1000.0 <= 1.0
                }
                .observeOn(usecase.ioScheduler)
                .flatMap {
                    usecase.storeDemandRepo.getStoreDemand(it.warehouseLocationId)
                }
                .filter { demand ->
                    demand == StoreData.Demand.HIGH
                }.map {
                    // The upcast lets onErrorReturn and defaultIfEmpty supply the sibling
                    // NoReinforcementResult type.
                    RepositioningReinforcementResult.ReinforcementMessageResult(R.string.is_startShopping_text_repositioning_reinforcement) as RepositioningReinforcementResult
                }
                .onErrorReturn {
                    RepositioningReinforcementResult.NoReinforcementResult()
                }
                .defaultIfEmpty(RepositioningReinforcementResult.NoReinforcementResult())
                .toObservable()
    }
}
