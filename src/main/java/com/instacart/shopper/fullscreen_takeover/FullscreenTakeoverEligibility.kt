/*
 * Exposes one mutable flag that gates whether the takeover check runs.
 */
package com.instacart.shopper.fullscreen_takeover

interface FullscreenTakeoverEligibility {

    var isEligibleForFullscreenTakeover: Boolean
}
