/*
 * Holds the intermediate outcomes of batch reentry: whether an active batch was found or its fetch
 * failed, a return to a batch, top-bar data, map markers and routes, or an effect wrapped as a
 * result.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry

import com.instacart.shopper.batch.evaluation.map.MapMarker
import com.instacart.shopper.batch.evaluation.map.MapRoute
import com.instacart.shopper.batch.evaluation.topbar.TopBarData

sealed class BatchReentryResult {
    class NoActiveBatchResult : BatchReentryResult()
    data class ActiveBatchResult(val batchId: Long) : BatchReentryResult()
    class FetchActiveBatchErrorResult : BatchReentryResult()
    data class BackToBatchResult(val batchId: Long) : BatchReentryResult()
    /**
     * Wraps an effect so it can be passed as a result; as a data class, its equality compares the
     * wrapped effect.
     */
    data class EffectResult(val effect: BatchReentryEffect) : BatchReentryResult()
    data class TopBarDataResult(val topBarData: TopBarData) : BatchReentryResult()
    data class ActiveBatchRouteResult(val markers: List<MapMarker>, val routes: List<MapRoute>) : BatchReentryResult()

    override fun equals(other: Any?): Boolean {
        return this::class == other?.let { it::class }
    }

    override fun hashCode(): Int {
        return javaClass.name.hashCode()
    }
}
