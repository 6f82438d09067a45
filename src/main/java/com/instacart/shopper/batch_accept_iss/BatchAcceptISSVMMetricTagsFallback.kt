/*
 * Error handler that replaces a failed tag lookup with tags built from the driver's current or
 * recent warehouse and warehouse location.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.data.driver.ISDriver
import io.reactivex.rxjava3.functions.Function

class BatchAcceptISSVMMetricTagsFallback(
    private val vm: BatchAcceptISSVM<*>,
    private val driver: ISDriver?
) : Function<Throwable, MetricTags> {
    override fun apply(error: Throwable): MetricTags {
        // With a null driver, both ids are null when the tags are built.
        val warehouseId = driver?.currentOrRecentWarehouseId
        val warehouseLocationId = driver?.currentOrRecentWarehouseLocationId
        val builder = MetricTags.Companion.Builder()
        builder.warehouseId = warehouseId
        builder.warehouseLocationId = warehouseLocationId
        return builder.build()
    }
}
