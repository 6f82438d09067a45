/*
 * Fetches user feedback through the shopper metrics endpoint and unwraps the payload from its
 * result envelope.
 */
package com.instacart.shopper.performance.data

import io.reactivex.rxjava3.core.Single

class ISQualityFocusedShopperMetricsRepoApi(val metricsEndpoint: Any) {

    /**
     * The cast needs metricsEndpoint to be an ISShopperMetricsEndpoint or it throws at call time;
     * a null data field makes the Single emit an error.
     */
    fun getUserFeedback(): Single<ShopperMetricsUserFeedback> = (metricsEndpoint as ISShopperMetricsEndpoint)
        .getUserFeedback()
        .map { it.data!! }
}
