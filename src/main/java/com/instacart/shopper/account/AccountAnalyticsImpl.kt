/*
 * Holds an AnalyticsApi reference and declares no other behavior.
 */
package com.instacart.shopper.account

import com.instacart.shopper.analytics.AnalyticsApi

class AccountAnalyticsImpl(
    val analyticsApi: AnalyticsApi) {

}
