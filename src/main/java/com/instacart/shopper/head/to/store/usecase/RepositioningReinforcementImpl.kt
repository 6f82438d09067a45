/*
 * Asks the repositioning reinforcement use case whether a message applies to the work's
 * destination warehouse at its start time, then maps the answer to optional toast data. The action
 * carries the start time, the warehouse location id and its coordinates. ReinforcementDataMapper
 * receives this instance for its analytics helper and the same location id to tag the event.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.head.to.store.models.RepositioningReinforcementData
import com.instacart.shopper.head.to.store.models.Work
import com.instacart.shopper.repositioning_reinforcement.ExecuteMessageFunction
import com.instacart.shopper.repositioning_reinforcement.RepositioningReinforcementAction
import com.instacart.shopper.repositioning_reinforcement.RepositioningReinforcementMessageUsecase
import com.instacart.shopper.repositioning_reinforcement.RepositioningReinforcementResult
import io.reactivex.rxjava3.core.Observable

public class RepositioningReinforcementImpl(
    private val useCase: RepositioningReinforcementMessageUsecase,
    internal val analytics: HeadToStoreAnalyticsImpl,
) {
    /**
     * Asks for a reinforcement message for the work's destination and start time; no message
     * gives an empty optional.
     */
    @Suppress("UNCHECKED_CAST")
    fun getRepositioningReinforcementData(work: Work): Observable<ISOptional<RepositioningReinforcementData>> {
        // The destination under work.destinations supplies both the location in the action and the
        // id handed to the mapper.
        val destination = work.destinations.destination
        val action = RepositioningReinforcementAction(
            work.startTime,
            RepositioningReinforcementAction.WarehouseLocation(destination.warehouseLocationId, destination.latLng)
        )
        return (ExecuteMessageFunction(useCase).apply(action) as Observable<RepositioningReinforcementResult>)
            .map(ReinforcementDataMapper(this, destination.warehouseLocationId))
    }
}
