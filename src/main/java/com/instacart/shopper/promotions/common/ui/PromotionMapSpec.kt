/*
 * Bundles the zone data to show with the renderer that draws it, for use by PromotionMap.
 */
package com.instacart.shopper.promotions.common.ui

import com.instacart.shopper.map.layers.MapZoneData
import com.instacart.shopper.promotions.common.data.PromotionMapRendererImpl

data class PromotionMapSpec(
    val mapZoneData: MapZoneData,
    val promotionMapRenderer: PromotionMapRendererImpl,
)
