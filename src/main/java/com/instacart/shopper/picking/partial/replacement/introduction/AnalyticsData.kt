/*
 * Pairs an analytics event name with item data, which may be null.
 */
package com.instacart.shopper.picking.partial.replacement.introduction

import com.instacart.shopper.unfound.flow.analytics.UnfoundFlowItem

data class AnalyticsData(val analyticsEventName: String, val analyticsItemData: UnfoundFlowItem?)
