/*
 * Models map screen state as one of two sealed modes: a sheet-and-map mode whose nested data
 * classes all have defaults, or a mode wrapping batch map data. LfwMode() alone gives a collapsed
 * sheet, no animation or bounds, no recommended stores, and travel mode off.
 */
package com.instacart.shopper.batch.evaluation.map

import com.instacart.shopper.batch.acceptance.sheet.support.AnimationData
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListState
import com.instacart.shopper.location.Location
import com.instacart.shopper.maps.utilities.models.LatLngBounds
import java.util.UUID

sealed class MapMode {

    data class LfwMode(
        val sheetData: SheetData = SheetData(),
        val mapData: MapData = MapData()
    ) : MapMode() {
        data class SheetData(
            val sheetDisplayData: SheetDisplayData = SheetDisplayData(),
            val viewRecommendedStoreOnMapButtonVisible: Boolean = false,
            val recommendedStoresLocations: List<Location> = emptyList(),
            val sheetState: BatchListState = BatchListState.COLLAPSED,
        )

        /**
         * Each default-constructed instance draws a random UUID, so two otherwise identical values
         * compare unequal.
         */
        data class SheetDisplayData(
            val sheetDisplayAnimationData: AnimationData? = null,
            val sheetDisplayToken: UUID = UUID.randomUUID()
        )

        data class MapData(
            val viewportBounds: LatLngBounds? = null,
            val isInTravelMode: Boolean = false
        )
    }

    data class BatchMode(
        val batchMapData: BatchMapData
    ) : MapMode()

}
