/*
 * Contract for loading the order issues screen for a given issueType.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetOrderIssues {
    operator fun invoke(issueType: String): Single<MetricsCommonIntermediaryData>
}
