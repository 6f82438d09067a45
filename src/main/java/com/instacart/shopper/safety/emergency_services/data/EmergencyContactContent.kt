/*
 * Read-only text fields, all required except terms, that EmergencyContactContentImpl supplies from
 * JSON.
 */
package com.instacart.shopper.safety.emergency_services.data

sealed interface EmergencyContactContent {
    val headerTitle: String
    val headerDescription: String
    val poweredBy: String
    val terms: String?
    val initiateCallButtonTitle: String
}
