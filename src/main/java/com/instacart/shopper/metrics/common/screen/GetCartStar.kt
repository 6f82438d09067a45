/*
 * Contract for loading Cart Star data as a single-result stream.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetCartStar {
  operator fun invoke(): Single<MetricsCommonIntermediaryData>
}
