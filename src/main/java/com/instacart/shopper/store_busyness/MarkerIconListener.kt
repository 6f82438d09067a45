package com.instacart.shopper.store_busyness

import android.graphics.drawable.Drawable

/**
 * Holds the error callback for loading a marker icon.
 */
internal class MarkerIconListener(
    private val onError: (Drawable?) -> Unit
)
