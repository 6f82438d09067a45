/*
 * Declares what the EULA screen's component must supply: the emergency services API and a feature
 * API, both read during injection.
 */
package com.instacart.shopper.safety.emergency_services.eula_content

import com.instacart.telvaren.v2.experiment.ISFeatureApiImpl
import com.instacart.shopper.safety.emergency_services.data.EmergencyServicesApi

interface EulaContentComponentParent {
    fun emergencyServicesApi(): EmergencyServicesApi
    fun featureApi(): ISFeatureApiImpl
}
