package com.instacart.shopper.start.batch.fast

import com.instacart.shopper.analytics.AnalyticsApi

class BatchCancelledInfoAnalyticsImpl(
    private val analyticsApi: AnalyticsApi
) {

}
