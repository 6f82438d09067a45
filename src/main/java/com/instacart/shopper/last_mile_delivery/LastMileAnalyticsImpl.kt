/*
 * Holds one untyped analyticsApi field, exposed as a Java field, with no behavior.
 */
package com.instacart.shopper.last_mile_delivery

class LastMileAnalyticsImpl(
    @JvmField val analyticsApi: Any,
)
