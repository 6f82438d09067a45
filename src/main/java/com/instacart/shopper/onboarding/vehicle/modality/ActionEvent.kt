/*
 * A modality picker event that carries an API Action to process.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

internal data class ActionEvent(val action: Action): ModalityPickerEvent()
