/*
 * Inputs to the emergency contact screen: Dismiss and ViewTerms are classes, so each instance is
 * distinct, while the other six are singleton objects.
 */
package com.instacart.shopper.safety.emergency_services

import com.instacart.shopper.mvi.MviEvent

sealed class EmergencyContactEvent : MviEvent() {
    class Dismiss : EmergencyContactEvent()
    class ViewTerms : EmergencyContactEvent()
    object InitiateContact: EmergencyContactEvent()
    object CancelTimerUp: EmergencyContactEvent()
    object StartCancelTimer: EmergencyContactEvent()
    object CancelContact: EmergencyContactEvent()
    object CancelSuccess: EmergencyContactEvent()
    object ScreenLoad: EmergencyContactEvent()
}
