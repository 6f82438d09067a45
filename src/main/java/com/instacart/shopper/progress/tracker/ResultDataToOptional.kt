/*
 * Wraps the result's data in an optional; data that is null yields an empty optional rather than
 * an error.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.earnings.endpoint.models.TrackerData
import com.instacart.shopper.network.ISResultData
import io.reactivex.rxjava3.functions.Function

internal object ResultDataToOptional : Function<ISResultData<TrackerData>, ISOptional<TrackerData>> {

    override fun apply(
        result: ISResultData<TrackerData>
    ): ISOptional<TrackerData> {
        return ISOptional(result.data)
    }
}
