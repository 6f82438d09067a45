/*
 * Sends the user's stepper choice to the preference service on the I/O dispatcher.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceMaxDeliveryDistancePreferenceRequest

import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

internal suspend fun ComplianceMaxDeliveryDistanceProtoImpl.save(
    stepperState: StepperState,
) {
    withContext<Unit>(ioDispatcher) {
        // Checked values of null or true send the value rounded to the nearest integer (7.5
        // becomes 8, and null stays null); only an explicit false clears the maximum.
        val request = if (stepperState.checked != false) {
            UpdateComplianceMaxDeliveryDistancePreferenceRequest(
                max_distance_value = stepperState.value?.roundToInt(),
            )
        } else {
            UpdateComplianceMaxDeliveryDistancePreferenceRequest(
                no_max_distance_set = UpdateComplianceMaxDeliveryDistancePreferenceRequest.NoMaxDistanceSet()
            )
        }
        serviceApi.UpdateComplianceMaxDeliveryDistancePreference(request)
    }
}
