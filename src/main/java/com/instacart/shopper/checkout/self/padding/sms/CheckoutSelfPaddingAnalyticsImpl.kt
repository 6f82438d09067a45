/*
 * Holds an AnalyticsApi instance that other code in the module can reach.
 */
package com.instacart.shopper.checkout.self.padding.sms

import com.instacart.shopper.analytics.AnalyticsApi

class CheckoutSelfPaddingAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi
) {
}
