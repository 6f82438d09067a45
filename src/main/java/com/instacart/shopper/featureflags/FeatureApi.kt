package com.instacart.shopper.featureflags

/**
 * Feature switches and eligibility checks for the current shopper.
 */
interface FeatureApi {

    /**
     * Checks if the feature is currently switched on or off.
     */
    fun hasFeature(flag: String): Boolean

    /**
     * Checks if map first experience can be shown for the shopper.
     */
    fun isMapFirstExperienceEligible(): Boolean
}
