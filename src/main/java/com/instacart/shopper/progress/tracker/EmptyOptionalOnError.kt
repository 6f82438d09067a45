/*
 * Turns any error into an empty optional, discarding the throwable, so the stream emits instead of
 * failing.
 */
package com.instacart.shopper.progress.tracker

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.earnings.endpoint.models.TrackerData
import io.reactivex.rxjava3.functions.Function

internal class EmptyOptionalOnError : Function<Throwable, ISOptional<TrackerData>> {

    override fun apply(throwable: Throwable): ISOptional<TrackerData> {
        return ISOptional(null)
    }
}
