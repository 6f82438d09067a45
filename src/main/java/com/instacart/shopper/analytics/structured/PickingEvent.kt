package com.instacart.shopper.analytics.structured

/**
 * This is a marker interface used to group together structured picking events.
 */
sealed interface PickingEvent : StructuredEvent
