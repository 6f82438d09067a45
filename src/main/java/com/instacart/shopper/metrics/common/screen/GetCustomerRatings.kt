/*
 * Contract for loading customer ratings as a single-result stream.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetCustomerRatings {
  operator fun invoke(): Single<MetricsCommonIntermediaryData>
}
