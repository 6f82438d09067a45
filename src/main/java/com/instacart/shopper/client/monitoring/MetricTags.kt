/*
 * Collects optional warehouse identifiers in a Builder and turns them into a map of string tags.
 * build() adds a key only for a non-null field, so two nulls give empty storage; for example,
 * warehouseId = 42 gives warehouse_id -> "42".
 */
package com.instacart.shopper.client.monitoring

/**
 * Tag storage for metrics, filled through the builder.
 */
class MetricTags() {
    internal val storage: MutableMap<String, String> = mutableMapOf()

    companion object {
        class Builder {
            var warehouseId: Long? = null
            var warehouseLocationId: Long? = null

            fun build(): MetricTags {
                val tags = MetricTags()
                val storage = tags.storage
                warehouseId?.let { storage["warehouse_id"] = it.toString() }
                warehouseLocationId?.let { storage["warehouse_location_id"] = it.toString() }
                return tags
            }
        }
    }
}
