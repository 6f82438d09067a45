/*
 * Contract for loading a metrics details screen identified by page.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetDetails {
    operator fun invoke(page: String): Single<MetricsCommonIntermediaryData>
}
