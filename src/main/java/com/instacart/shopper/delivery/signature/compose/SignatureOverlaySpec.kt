/*
 * Holds gesture start and end callbacks, with a nullable Bitmap on end, plus an Int clear.
 */
package com.instacart.shopper.delivery.signature.compose

import android.graphics.Bitmap

data class SignatureOverlaySpec(
    val onGestureStarted: () -> Unit,
    val onGestureEnded: (Bitmap?) -> Unit,
    val clear: Int,
)
