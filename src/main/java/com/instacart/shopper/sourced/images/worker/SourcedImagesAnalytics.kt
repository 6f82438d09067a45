package com.instacart.shopper.sourced.images.worker

import com.instacart.shopper.analytics.AnalyticsApi

/**
 * The analytics api that the sourced images screen and its upload worker send their events to.
 */
class SourcedImagesAnalytics(val analyticsApi: AnalyticsApi)
