package com.instacart.shopper.onboarding.vehicle.modality

/**
 * The id of the card the shopper picked.
 */
internal data class SelectModalityResult(val id: String) : ModalityPickerResult()
