package com.instacart.shopper.progress.tracker

/**
 * Carries the component that builds the shop-only orientation screen; the screen casts it to the
 * app component's implementation.
 */
class ProgressTrackerRepoImplShowOrientationHolder(
    @JvmField val showProgressTrackerOrientation: Any? = null
)
