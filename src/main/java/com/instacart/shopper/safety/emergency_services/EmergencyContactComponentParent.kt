/*
 * Declares what a parent must supply to this feature: the emergency services API, analytics, the
 * feature API, a location client and an intent provider, each through its own accessor.
 */
package com.instacart.shopper.safety.emergency_services

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi

interface EmergencyContactComponentParent {
    fun emergencyServicesApi(): EmergencyServicesApi
    fun analyticsApi(): AnalyticsApi
    fun featureApi(): ISFeatureApiImpl
    fun locationClient(): LocationClient
    fun intentProvider(): DefaultIntentProvider
}
