/*
 * Lists the events the hub handles as a sealed hierarchy, so a when over them can be exhaustive.
 */
package com.instacart.shopper.picking.digital.scale.hub

import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent.DigitalScaleHubStep.DigitalScaleHubStepType

sealed class DigitalScaleHubEvent : MviEvent() {
    class ScreenLoad : DigitalScaleHubEvent()
    /**
     * The weight and quantity change events each carry the other field's text as a nullable value
     * alongside the edited one, while the legacy variant carries weight only.
     */
    data class WeightChangeV2(val weightEntered: String, val quantityEntered: String?) : DigitalScaleHubEvent()
    data class WeightChangeLegacy(val weightEntered: String) : DigitalScaleHubEvent()
    data class QuantityChange(
        val quantityEntered: String,
        val weightEntered: String?
    ) : DigitalScaleHubEvent()

    data class PrimaryButtonClicked(
        val stepIndex: Int,
        val stepType: DigitalScaleHubStepType,
        val isLastStep: Boolean
    ) : DigitalScaleHubEvent()

    data class ExpandButtonTapped(
        val stepIndex: Int
    ) : DigitalScaleHubEvent()

    class DismissError : DigitalScaleHubEvent()
}
