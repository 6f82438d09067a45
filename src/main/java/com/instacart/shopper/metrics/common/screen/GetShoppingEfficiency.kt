/*
 * Contract for loading shopping efficiency data as an Rx Single.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetShoppingEfficiency {
    operator fun invoke(): Single<MetricsCommonIntermediaryData>
}
