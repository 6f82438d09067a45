package com.instacart.shopper.lfw.map.top.bar

/**
 * Declares no members. MapTopBarImpl depends on MapTopBarAnalyticsImpl directly, not on this
 * interface.
 */
interface MapTopBarAnalytics
