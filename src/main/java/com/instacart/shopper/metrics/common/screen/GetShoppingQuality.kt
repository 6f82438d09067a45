/*
 * Contract for loading shopping quality data as an Rx Single.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetShoppingQuality {
    operator fun invoke(): Single<MetricsCommonIntermediaryData>
}
