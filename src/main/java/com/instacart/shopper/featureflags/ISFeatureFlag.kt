package com.instacart.shopper.featureflags

/**
 * Interface for individual feature flags, identified by their key.
 */
interface ISFeatureFlag {
    /**
     * Identifies this flag when asking FeatureApi.hasFeature about it.
     */
    val key: String
}
