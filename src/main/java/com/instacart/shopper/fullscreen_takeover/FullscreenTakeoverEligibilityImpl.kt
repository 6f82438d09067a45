/*
 * Stores the flag in a volatile field starting true, so threads see writes.
 */
package com.instacart.shopper.fullscreen_takeover

class FullscreenTakeoverEligibilityImpl : FullscreenTakeoverEligibility {

    @Volatile
    override var isEligibleForFullscreenTakeover = true
}
