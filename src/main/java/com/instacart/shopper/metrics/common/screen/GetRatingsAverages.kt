/*
 * Contract for loading ratings averages data as a single-emission Single.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetRatingsAverages {
    operator fun invoke(): Single<MetricsCommonIntermediaryData>
}
