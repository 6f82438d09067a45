// Stands in for the device-signal SDK's FeatureEvents: tells the SDK that a feature's remote settings
// arrived or failed. Nothing here listens for them.
package com.alvotia.internal

object FeatureEvents {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun notifySuccess(feature: ManagedFeature) {}

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun notifyFailure(feature: ManagedFeature) {}
}
