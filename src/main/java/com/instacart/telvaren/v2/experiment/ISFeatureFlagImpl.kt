/*
 * Lists the flags that have dedicated checks, each holding the string key that hasFeature looks
 * up.
 */
package com.instacart.telvaren.v2.experiment

import com.instacart.shopper.featureflags.ISFeatureFlag

enum class ISFeatureFlagImpl(
    override val key: String,
) : ISFeatureFlag {
    LIMITED_SERVICE_OFFERING("limited_service_offering"),
    MULTI_ZONE("multi_zone");
}
