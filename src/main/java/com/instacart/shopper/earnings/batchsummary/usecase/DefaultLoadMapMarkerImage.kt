package com.instacart.shopper.earnings.batchsummary.usecase

import androidx.appcompat.view.ContextThemeWrapper

/**
 * Load an image and present it as a Drawable and pair with a
 * Marker.
 */
class DefaultLoadMapMarkerImage(
        val appContext: ContextThemeWrapper,
)
