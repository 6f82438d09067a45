/*
 * Bundles the demand repository, location client and IO scheduler that ExecuteMessageFunction
 * uses, and defines ValidParams, the non-null inputs that pass its checks.
 */
package com.instacart.shopper.repositioning_reinforcement

import com.instacart.shopper.location.LatLng
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.store_busyness.data.StoreDemandRepoImpl
import io.reactivex.rxjava3.core.Scheduler
import java.util.Date

class RepositioningReinforcementMessageUsecase(
        val storeDemandRepo: StoreDemandRepoImpl,
        val locationClient: LocationClient,
        val ioScheduler: Scheduler
) {
    /**
     * Holds the warehouse id narrowed from Long to Int.
     */
    data class ValidParams(
            val shopperLocation: LatLng,
            val warehouseLocationId: Int,
            val warehouseLocation: LatLng,
            val batchStartTime: Date
    )

}
