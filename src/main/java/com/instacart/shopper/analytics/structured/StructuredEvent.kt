package com.instacart.shopper.analytics.structured

/**
 * Marker interface with no members, so any class may implement it.
 */
interface StructuredEvent
