package com.instacart.shopper.analytics.structured

/**
 * This is a marker interface used to group together structured delivery events.
 */
sealed interface DeliveryEvent : StructuredEvent
