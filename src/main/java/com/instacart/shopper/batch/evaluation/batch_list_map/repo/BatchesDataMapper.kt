/*
 * Adapts a ShopperBatchPlan into BatchesData as an RxJava Function. It passes the plan's fields
 * positionally, casting the tracking map unchecked to Map<String, Any>.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.repo

import com.instacart.shopper.virtual.batches.ShopperBatchPlan

import io.reactivex.rxjava3.functions.Function

object BatchesDataMapper : Function<ShopperBatchPlan, BatchesData> {
    override fun apply(t: ShopperBatchPlan): BatchesData {
        return BatchesData(
            t.autoEvaluate,
            @Suppress("UNCHECKED_CAST") (t.propertyMapForTracking as Map<String, Any>),
            t.analyticsData,
            t.sections
        )
    }
}
