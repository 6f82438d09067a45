/*
 * Singleton SafetyAlertState with no fields; every reference shares one instance.
 */
package com.instacart.shopper.safety.alert

object NoIncident : SafetyAlertState
