/*
 * Links the push handler, which emits AlertTriggered states into the shared relay, with
 * GlobalSafetyAlertObserver, which subscribes to them.
 */
package com.instacart.shopper.safety.alert.push

import com.jakewharton.rxrelay3.PublishRelay

/**
 * Coordinates push events between [SafetyAlertPushHandler] and [GlobalSafetyAlertObserver].
 */
interface SafetyAlertEvents {
    fun observe(): PublishRelay<State>

    sealed interface State {
        data class AlertTriggered(val inForeground: Boolean, val url: String) : State
    }
}
