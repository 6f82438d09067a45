/*
 * Contract for loading acceptance-rate data as a single-result stream.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetAcceptanceRate {
  operator fun invoke(): Single<MetricsCommonIntermediaryData>
}
