/*
 * Wraps an AnalyticsApi, exposed as an internal property, with no methods.
 */
package com.instacart.shopper.start.batch.fast

import com.instacart.shopper.analytics.AnalyticsApi

class BatchCancelledInfoAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi
) {

}
