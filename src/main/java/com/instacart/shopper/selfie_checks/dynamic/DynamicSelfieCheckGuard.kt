package com.instacart.shopper.selfie_checks.dynamic

import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieCheckResult
import com.jakewharton.rxrelay3.PublishRelay

/**
 * Tracks whether the selfie check screen is up and unfinished, and emits the check again so it can
 * be relaunched when another screen takes the front.
 */
interface DynamicSelfieCheckGuard {

    /**
     * Observe updates to be the top-most surface  to the user
     * */
    fun observeDynamicSelfieRestart(): PublishRelay<DynamicSelfieCheckResult>

    /**
     * Should fire when the Activity [DynamicSelfieCheckActivity] has started
     * */
    fun onSelfieStarted()

    /**
     * Should fire when the Activity [DynamicSelfieCheckActivity] has been removed
     * */
    fun onSelfieDestroyed()

    /**
     * Send the Activity [DynamicSelfieCheckActivity] to the Foreground. Use sparingly.
     * */
    fun forceSelfieToForeground()

    /**
     * Selfie Check is in progress and active
     * */
    fun isSelfieCheckActive(): Boolean
}
