/*
 * Derives the accept-button metric tags from an Omega target's metadata, copying the warehouse and
 * warehouse location ids when the metadata has them.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.client.monitoring.MetricTags
import com.instacart.shopper.omega.OmegaTarget
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import io.reactivex.rxjava3.functions.Function

/**
 * Builds the metric tags for the Accept button tapped metric.
 */
internal class TrackAcceptButtonMetricTagsFunction(
    private val issvm: BatchAcceptISSVM<*>
) : Function<OmegaTarget, MetricTags> {

    override fun apply(target: OmegaTarget): MetricTags {
        // Metadata without warehouse info makes meta null, so both ids are set to null instead of
        // throwing.
        val meta = target.meta as? OmegaMetaWithWarehouse
        val builder = MetricTags.Companion.Builder()
        builder.warehouseId = meta?.warehouseId
        builder.warehouseLocationId = meta?.warehouseLocationId
        return builder.build()
    }
}
