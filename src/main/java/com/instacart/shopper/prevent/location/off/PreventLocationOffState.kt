/*
 * Holds the screen's full state; a fresh instance shows LOADING with no instructions, no earlier
 * location request and no privacy policy link.
 */
package com.instacart.shopper.prevent.location.off

data class PreventLocationOffState(
    val screenState: PreventLocationOffScreenState = PreventLocationOffScreenState.LOADING,
    val instructionsState: PreventLocationOffInstructionsState = PreventLocationOffInstructionsState.NO_INSTRUCTION,
    val requestLocationAttemptedPreviously: Boolean = false,
    val affiliationPrivacyPolicyUrl: String? = null
)
