/*
 * A reusable property supplier that always returns an empty map.
 */
package com.instacart.shopper.batch.acceptance.analytics

internal object EmptyBatchEventProperties : () -> Map<EventProperty, Any?> {
    override fun invoke(): Map<EventProperty, Any?> = emptyMap()
}
