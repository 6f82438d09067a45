package com.instacart.shopper.packages.consolidation

import com.instacart.shopper.omega.OmegaState

/**
 * countdownDurationSeconds defaults to the VM's timer length, so both stay 10 seconds unless
 * overridden.
 */
data class PrimaryButton(
  val text: String,
  val countdownDurationSeconds: Long = BUTTON_COUNTDOWN_SECONDS.toLong(),
  val isEnabled: Boolean,
  val omegaMoveType: OmegaState.MoveType,
) {
  companion object {
    const val BUTTON_COUNTDOWN_SECONDS = 10 // Delay before the primary button can be enabled after a first selection
  }
}
