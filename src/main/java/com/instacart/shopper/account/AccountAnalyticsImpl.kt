package com.instacart.shopper.account

import com.instacart.shopper.analytics.AnalyticsApi

/**
 * Wraps AnalyticsApi and declares no methods of its own.
 */
class AccountAnalyticsImpl(
    private val analyticsApi: AnalyticsApi) {

}
