/*
 * Event implementing StructuredEvent that carries a common exposure and an optional raw input map.
 */
package com.instacart.shopper.analytics.structured

data class StructuredRouletteClientExposureEvent(
    val commonExposure: StructuredCommonExposure,
    val inputRaw: Map<String, Any?>?
) : StructuredEvent
