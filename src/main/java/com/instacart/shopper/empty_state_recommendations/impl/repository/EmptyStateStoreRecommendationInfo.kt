/*
 * Describes one recommended store: its warehouse and location ids, name, priority, optional logo,
 * location, demand data and optional promo and parking data.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import com.instacart.shopper.lfw.shared.protos.converters.models.StoreParkingData
import com.instacart.shopper.lfw.shared.protos.converters.models.StorePromoData
import com.instacart.shopper.location.Location

data class EmptyStateStoreRecommendationInfo(
    val warehouseLocationId: Long,
    val warehouseId: Long,
    val name: String,
    val priorityValue: Long,
    val logo: String?,
    val location: Location,
    val demandData: DemandData,
    val promoData: StorePromoData?,
    val parkingData: StoreParkingData?,
) {
    /**
     * DemandData.type also uses this enum, so the two classes share one demand scale, with UNKNOWN
     * as one of its values.
     */
    enum class Demand {
        SUGGESTED,
        HIGH,
        MODERATE,
        BALANCED,
        LARGE_LOW,
        LOW,
        UNKNOWN
    }
}
