/*
 * Inputs the activation screen can send: a load with its entry point, text for two fields, a
 * submit, and an orientation-done signal.
 */
package com.instacart.shopper.marqeta.activation.updated

import com.instacart.shopper.marqeta.activation.MarqetaEntryPoint

sealed class MarqetaActivationEvent {
    data class ScreenLoad(val entryPoint: MarqetaEntryPoint) : MarqetaActivationEvent()

    /**
     * str holds the field text; OnUpdateSecurityCode below takes its own str the same way.
     */
    data class OnUpdateCard(val str: String) : MarqetaActivationEvent()

    data class OnUpdateSecurityCode(val str: String) : MarqetaActivationEvent()

    object OnSubmit : MarqetaActivationEvent()

    object OnOrientationCompleted : MarqetaActivationEvent()
}
