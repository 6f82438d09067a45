/*
 * Models one verification step by its type, state and string args. A new step starts as DISABLED,
 * and leadingIconColor maps each StepState to the icon color.
 */
package com.instacart.shopper.handoff.verification

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.brandLoyaltyRegular
import com.instacart.shopper.data.delivery.StepState

data class HandoffVerificationStep(
    val type: HandoffVerificationStepType,
    val state: StepState = StepState.DISABLED,
    val args: List<String> = emptyList(),
) {
    /**
     * This when has no else branch, so it must cover DISABLED, EXPANDED, DONE and ERROR, and any
     * new StepState value needs a branch here.
     */
    val leadingIconColor: ColorSpec
        get() = when (state) {
            StepState.DISABLED -> ColorSpec.BrandSecondaryRegular
            StepState.EXPANDED -> ColorSpec.BrandSecondaryDark
            StepState.DONE -> ColorSpec.BrandPrimaryRegular
            StepState.ERROR -> ColorSpec.brandLoyaltyRegular
        }
}
