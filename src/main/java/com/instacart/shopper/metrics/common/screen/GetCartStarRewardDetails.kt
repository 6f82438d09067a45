/*
 * Contract for loading one reward's details, keyed by reward id and tier.
 */
package com.instacart.shopper.metrics.common.screen

import io.reactivex.rxjava3.core.Single

interface GetCartStarRewardDetails {
  operator fun invoke(rewardId: String, tier: String): Single<MetricsCommonIntermediaryData>
}
