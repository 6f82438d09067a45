/*
 * Returns a screen's key, or "N/A" when the screen or its key is null.
 */
package com.instacart.shopper.omega

fun OmegaState.Screen?.keyOrDefault(): String {
    return this?.key ?: "N/A"
}
