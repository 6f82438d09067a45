package com.instacart.telvaren.v2.experiment

// Track feature flag exposure.
interface ISFeatureExposureTracker {
    /**
 * Reset internal logged state.
 */
    fun reset()

    /**
 * Log required data for the targeted feature.
 */
    fun logFeature(featureKey: String, flag: Boolean)
}
