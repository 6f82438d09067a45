/*
 * Immutable screen state for emergency contact; all text fields are nullable, while the loading
 * flag, vendor and button state are required.
 */
package com.instacart.shopper.safety.emergency_services

import com.instacart.shopper.safety.emergency_services.data.Vendor

data class EmergencyContactState(
    val isLoading: Boolean,
    val vendor: Vendor,
    val headerTitle: String?,
    val headerDescription: String?,
    val poweredBy: String?,
    val terms: String?,
    val initiateCallButtonTitle: String?,
    val buttonState: ButtonState,
)
