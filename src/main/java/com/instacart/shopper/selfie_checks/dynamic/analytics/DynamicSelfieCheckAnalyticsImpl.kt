/*
 * Holds an AnalyticsApi reference for dynamic selfie checks and adds no behaviour.
 */
package com.instacart.shopper.selfie_checks.dynamic.analytics

import com.instacart.shopper.analytics.AnalyticsApi

class DynamicSelfieCheckAnalyticsImpl(
    val analytics: AnalyticsApi
) {
}
