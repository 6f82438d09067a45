/*
 * Sealed interface with no members, so its implementations must sit in this package and module.
 */
package com.instacart.shopper.safety.alert

sealed interface SafetyAlertState
