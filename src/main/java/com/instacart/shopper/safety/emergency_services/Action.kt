/*
 * Names three emergency-contact actions, each paired with a fixed string value.
 */
package com.instacart.shopper.safety.emergency_services

enum class Action(val value: String) {
    EMERGENCY_SERVICES_CONTACTED("emergency_services_contacted"),
    INITIATE_CONTACT("contact_initiated"),
    CANCEL_CONTACT("cancel_call_requested")
}
