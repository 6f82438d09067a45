/*
 * Holds the AnalyticsApi passed in at construction; no methods are declared.
 */
package com.instacart.shopper.returns.analytics

import com.instacart.shopper.analytics.AnalyticsApi

class ReturnsAnalyticsImpl constructor(val analyticsApi: AnalyticsApi)
