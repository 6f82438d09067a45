/*
 * Holds the AnalyticsApi that ReferralsActivity uses for its screen-view event.
 */
package com.instacart.shopper.referrals

import com.instacart.shopper.analytics.AnalyticsApi

class ReferralsAnalyticsImpl(val analyticsApi: AnalyticsApi)
