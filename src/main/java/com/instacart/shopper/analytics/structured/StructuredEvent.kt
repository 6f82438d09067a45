package com.instacart.shopper.analytics.structured

/**
 * Marker interface with no members. It is sealed: every structured event lives in this package, so
 * a `when` over the events can list them all without an else branch.
 */
sealed interface StructuredEvent
