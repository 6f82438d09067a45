package com.instacart.shopper.analytics

/**
 * Marker interface for screens that Rise screen tracking ignores.
 */
interface IgnoreForRiseScreenTracking {}
