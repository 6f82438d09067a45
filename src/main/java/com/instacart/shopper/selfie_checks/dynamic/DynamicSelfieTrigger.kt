package com.instacart.shopper.selfie_checks.dynamic

/**
 * What asks for a dynamic selfie check: a received message with its report id, or a recovery
 * check of the given type.
 */
sealed class DynamicSelfieTrigger {
    data class Received(val reportId: String) : DynamicSelfieTrigger()

    data class Recovery(val type: RecoveryType) : DynamicSelfieTrigger()
}
