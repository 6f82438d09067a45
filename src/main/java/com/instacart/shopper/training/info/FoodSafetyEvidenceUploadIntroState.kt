/*
 * Screen state holding the current intro view, evidence id and loading flag, with defaults
 * INITIAL, 0 and false.
 */
package com.instacart.shopper.training.info

data class FoodSafetyEvidenceUploadIntroState(
    val introState: IntroScreenState = IntroScreenState.INITIAL,
    val evidenceId: Int = 0,
    val isLoading: Boolean = false
)
