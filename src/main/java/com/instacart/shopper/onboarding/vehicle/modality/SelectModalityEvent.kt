/*
 * An event that carries one selection card render into the picker's event handling.
 */
package com.instacart.shopper.onboarding.vehicle.modality

import com.instacart.shopper.onboarding.vehicle.modality.renders.ModalityPickerSelectionCardRender

data class SelectModalityEvent(val card: ModalityPickerSelectionCardRender) : ModalityPickerEvent()
