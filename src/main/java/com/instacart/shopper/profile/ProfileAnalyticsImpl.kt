package com.instacart.shopper.profile

import com.instacart.shopper.analytics.AnalyticsApi

/**
 * Holds the analytics the profile screen tracks its events through.
 */
class ProfileAnalyticsImpl(val analytics: AnalyticsApi)
