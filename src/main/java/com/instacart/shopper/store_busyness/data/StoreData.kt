/*
 * Holds one store's identity, position, priority and demand, with optional logo, promotion,
 * parking and orbit radius data; Demand lists the demand levels a store can carry.
 */
package com.instacart.shopper.store_busyness.data

import com.instacart.shopper.lfw.shared.protos.converters.models.StoreParkingData
import com.instacart.shopper.lfw.shared.protos.converters.models.StorePromoData

data class StoreData(
    val warehouseLocationId: Long,
    val warehouseId: Long,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val logo: String?,
    val priorityValue: Long,
    val demandData: DemandData,
    val promotionData: StorePromoData?,
    val parkingData: StoreParkingData?,
    val orbitRadiusMeters: Int?,
) {
    enum class Demand {
        GUARANTEE,
        SUGGESTED,
        HIGH,
        MODERATE,
        BALANCED,
        LARGE_LOW,
        LOW,
        UNKNOWN
    }
}
