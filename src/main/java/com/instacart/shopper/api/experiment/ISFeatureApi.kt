/*
 * Extends the shared feature flag API with two added Boolean checks.
 */
package com.instacart.shopper.api.experiment

import com.instacart.shopper.featureflags.FeatureApi

interface ISFeatureApi : FeatureApi {
    fun hasLso(): Boolean

    fun hasMultiZone(): Boolean
}
