package com.instacart.shopper.onboarding.vehicle.modality

import com.telvaren.mvi.ISLce

/**
 * Wraps the screen in the loading, content or error case.
 */
data class ModalityPickerState(
  val screen: ISLce<ModalityPickerScreen>
)
