/*
 * Holds an AnalyticsApi as an internal property and declares no members.
 */
package com.instacart.shopper.shelf.photo

import com.instacart.shopper.analytics.AnalyticsApi

class ShelfPhotoAnalyticsImpl(
    internal val analyticsApi: AnalyticsApi
)
