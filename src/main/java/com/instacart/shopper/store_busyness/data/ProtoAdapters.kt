/*
 * Converts StorePoint protos from the lfw shared API into StoreData for the store busyness map.
 * toDemand maps the proto demand enum. toStoreBusynessStore builds the store and uses the demand
 * type to decide whether demand text shows, which color and graph icon it gets, and which wait
 * time icon is used. Promotion and parking data go through shared adapters. The IdsTransformerImpl
 * passed in resolves icons and colors for those adapters and for wait time header icons.
 */
package com.instacart.shopper.store_busyness.data

import com.instacart.design.atoms.Color
import com.instacart.design.atoms.SemanticColor
import com.instacart.design.atoms.ValueText
import com.instacart.design.compose.atoms.icons.internal.IconResourceImpl
import com.instacart.design.icon.R
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.icon.customize
import com.instacart.shopper.lfw.shared.protos.converters.adapters.toParkingData
import com.instacart.shopper.lfw.shared.protos.converters.adapters.toPromoData
import com.telvaren.coreui.extensions.toIdsColor

import instacart.fulfillment.public_apis.lfw.shared.v1.StorePoint

/**
 * Any proto value not listed here maps to UNKNOWN.
 */
internal fun StorePoint.Demand.toDemand(): StoreData.Demand = when (this) {
    StorePoint.Demand.DEMAND_BALANCED -> StoreData.Demand.BALANCED
    StorePoint.Demand.DEMAND_GUARANTEE -> StoreData.Demand.GUARANTEE
    StorePoint.Demand.DEMAND_HIGH -> StoreData.Demand.HIGH
    StorePoint.Demand.DEMAND_LARGE_LOW -> StoreData.Demand.LARGE_LOW
    StorePoint.Demand.DEMAND_LOW -> StoreData.Demand.LOW
    StorePoint.Demand.DEMAND_MODERATE -> StoreData.Demand.MODERATE
    StorePoint.Demand.DEMAND_SUGGESTED -> StoreData.Demand.SUGGESTED
    else -> StoreData.Demand.UNKNOWN
}

/**
 * Returns null when the point has no location, because latitude and longitude are read from it.
 */
internal fun StorePoint.toStoreBusynessStore(adapterTransform: IdsTransformerImpl): StoreData? {
    val location = this.location ?: return null

    return StoreData(
        warehouseLocationId = this.warehouse_location_id,
        warehouseId = this.warehouse_id,
        name = this.name,
        latitude = location.latitude,
        longitude = location.longitude,
        logo = this.logo_url,
        priorityValue = this.priority,
        demandData = this.demand_data?.let { demand_data ->
            val displayDemandInInfoWindow = demand_data.text.isNotEmptyNorNull()
                    && when (demand_data.type) {
                // Demand text is shown in the info window only when the text passes
                // isNotEmptyNorNull and the type is one of these five; LOW, LARGE_LOW and any
                // other type are never shown.
                StorePoint.Demand.DEMAND_GUARANTEE,
                StorePoint.Demand.DEMAND_SUGGESTED,
                StorePoint.Demand.DEMAND_HIGH,
                StorePoint.Demand.DEMAND_MODERATE,
                StorePoint.Demand.DEMAND_BALANCED -> true
                else -> false
            }
            // The same five types keep the server's semantic color and every other type gets null;
            // e.g. DEMAND_LOW with a color set still ends up with no color, and its wait time icon
            // then falls back to transparent.
            val demandColor =
                if (demand_data.type == StorePoint.Demand.DEMAND_GUARANTEE
                    || demand_data.type == StorePoint.Demand.DEMAND_SUGGESTED
                    || demand_data.type == StorePoint.Demand.DEMAND_HIGH
                    || demand_data.type == StorePoint.Demand.DEMAND_MODERATE
                    || demand_data.type == StorePoint.Demand.DEMAND_BALANCED
                ) {
                    demand_data.ids_semantic_color?.toIdsColor()
                } else {
                    null
                }
            // GUARANTEE has a color but no graph icon, while SUGGESTED and HIGH share the full
            // graph drawable.
            val demandIcon = when (demand_data.type) {
                StorePoint.Demand.DEMAND_SUGGESTED -> R.drawable.ds_graph
                StorePoint.Demand.DEMAND_HIGH -> R.drawable.ds_graph
                StorePoint.Demand.DEMAND_MODERATE -> R.drawable.ds_graph_medium
                StorePoint.Demand.DEMAND_BALANCED -> R.drawable.ds_graph_partial
                else -> null
            }
            // A WaitTime exists only when the proto has wait_time; otherwise waitTime stays null
            // whatever the demand type.
            val waitTime = demand_data.wait_time?.let { waitTimeData ->
                WaitTime(
                    title = waitTimeData.title,
                    icon =  when (demand_data.type) {
                        // GUARANTEE always uses the bundled guarantee icon, customized with
                        // TRANSPARENT, and ignores any header_icon sent with it.
                        StorePoint.Demand.DEMAND_GUARANTEE -> IconResourceImpl(
                            com.instacart.shopper.store_busyness.R.drawable.guarantee_icon
                        ).customize(SemanticColor.TRANSPARENT)
                        else -> waitTimeData.header_icon?.let { data ->
                            // The tint from the header icon wins; otherwise the demand color is used
                            val fallbackColor: Color = demandColor ?: SemanticColor.TRANSPARENT
                            // The icon is null when header_icon is missing or iconResource cannot
                            // resolve it; e.g. a LOW store with an untinted header icon is drawn
                            // with TRANSPARENT, since its demandColor is null.
                            adapterTransform.iconResource(data.icon)?.let { icon ->
                                icon.customize(adapterTransform.color(data.tint) ?: fallbackColor)
                            }
                        }
                    }
                )
            }
            // When demand_data is absent, the fallback that follows uses UNKNOWN with rank set to
            // UNKNOWN.ordinal, so that rank depends on the order in which the Demand values are
            // declared.
            DemandData(
                type = demand_data.type.toDemand(),
                rank = demand_data.rank,
                displayDemandInInfoWindow = displayDemandInInfoWindow,
                text = demand_data.text?.let { ValueText(it) },
                color = demandColor,
                iconRes = demandIcon,
                waitTime = waitTime,

            )
        } ?: DemandData(
            type = StoreData.Demand.UNKNOWN,
            text = null,
            displayDemandInInfoWindow = false,
            rank = StoreData.Demand.UNKNOWN.ordinal,
            waitTime = null,
            color = null,
            iconRes = null
        ),
        promotionData = this.promotion_data?.let {
            // Promotion and parking are converted only when present and stay null otherwise.
            toPromoData(it, adapterTransform)
        },
        parkingData = this.parking_data?.let {
            toParkingData(it, adapterTransform)
        },
        orbitRadiusMeters = this.orbit_radius_meters
    )
}
