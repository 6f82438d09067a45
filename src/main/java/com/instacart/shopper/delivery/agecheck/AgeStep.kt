/*
 * One age check step, pairing its type and current StepState with string arguments;
 * leadingIconColor derives the icon color from that state.
 */
package com.instacart.shopper.delivery.agecheck

import com.instacart.design.compose.atoms.colors.BrandLoyaltyRegular
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.shopper.data.delivery.StepState

data class AgeStep(
    val type: AgeStepType,
    val state: StepState = StepState.DISABLED,
    val args: List<String> = listOf()
) {
    /**
     * The when is exhaustive over StepState, so every state yields a color, and a new state fails
     * to compile here until it is mapped.
     */
    val leadingIconColor: ColorSpec
        get() {
            return when (state) {
                StepState.DISABLED -> ColorSpec.BrandSecondaryRegular
                StepState.EXPANDED -> ColorSpec.BrandSecondaryDark
                StepState.DONE -> ColorSpec.BrandPrimaryRegular
                StepState.ERROR -> ColorSpec.BrandLoyaltyRegular
            }
        }
}
