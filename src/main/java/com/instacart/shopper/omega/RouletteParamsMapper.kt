package com.instacart.shopper.omega

import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Sets or clears roulette batch params for a move's target, then re-emits the same target.
 */
class RouletteParamsMapper(
    private val engine: OmegaEngineImpl
) : Function<OmegaTarget, SingleSource<OmegaTarget>> {
    override fun apply(target: OmegaTarget): SingleSource<OmegaTarget> {
        // A final state clears the params instead of setting them.
        if (target.type == OmegaState.Type.Final) {
            return engine.rouletteParamUpdater.clearOnBatchParams().andThen(Single.just(target))
        }
        val warehouseMeta = target.meta as? OmegaMetaWithWarehouse
        return engine.rouletteParamUpdater.setOnBatchParams(
            batchId = target.meta.batchId(),
            warehouseId = warehouseMeta?.warehouseId,
            warehouseLocationId = warehouseMeta?.warehouseLocationId
        ).andThen(Single.just(target))
    }
}
