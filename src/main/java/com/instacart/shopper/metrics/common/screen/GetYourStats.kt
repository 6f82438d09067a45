/*
 * Contract for loading the shopper's stats as an Rx Single.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetYourStats {
    operator fun invoke(): Single<MetricsCommonIntermediaryData>
}
