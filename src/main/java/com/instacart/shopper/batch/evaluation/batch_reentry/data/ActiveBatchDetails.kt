/*
 * Result of the active-batch lookup: either no batch, or one batch's id with its map markers.
 */
package com.instacart.shopper.batch.evaluation.batch_reentry.data

import com.instacart.shopper.batch.evaluation.map.MapMarker

sealed class ActiveBatchDetails {
    class NoActiveBatch : ActiveBatchDetails()
    data class ActiveBatchContent(val id: Long, val pathMarkers: List<MapMarker>) : ActiveBatchDetails()
}
