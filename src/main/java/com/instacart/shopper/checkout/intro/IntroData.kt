/*
 * Snapshot of checkout intro state built around omega checkout metadata, plus helpers that pick
 * display text based on checkoutInstructionType. Each helper reads selfCheckoutInstructions for
 * SELF and cashierCheckoutInstructions for CASHIER, and yields nothing type-specific for UNKNOWN.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.checkout.intro.impl.R
import com.instacart.shopper.omega.state.OmegaStateCheckout

import instacart.fulfillment.public_apis.omega.screens.checkout.v1.Announcement
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeInstructionData
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeModal

data class IntroData(
    // base data from omega
    val meta: OmegaStateCheckout.MetaCheckout,
    val instructionList: List<IntroInstruction>,
    val needsMultiBatchCoachMark: Boolean,
    val hasDynamicPinsUiUpdates: Boolean,
    val completedLocallyOrderDeliveries: Set<Long>,
    val isBypass: Boolean,
    val isSkipPay: Boolean,
    val presentedOrderDeliveries: List<CheckoutIntroDelivery>,
    val selectCheckoutTypeModal: CheckoutTypeModal?,
    val announcement: Announcement?,
    val cashierCheckoutInstructions: CheckoutTypeInstructionData?,
    val selfCheckoutInstructions: CheckoutTypeInstructionData?,
    val checkoutInstructionType: CheckoutInstructionType,
    val orderHasPaymentBypassCard: Map<Long, Boolean>
) {
    /**
     * Falls back to the instruction_title resource whenever the chosen data or its dropdown title
     * is null. For example, SELF with selfCheckoutInstructions null still returns ResourceText, so
     * the result is never null.
     */
    fun instructionsHeaderTextSpec(): TextSpec {
        return when (checkoutInstructionType) {
            CheckoutInstructionType.SELF -> selfCheckoutInstructions
                ?.instruction_dropdown_title?.let { ValueText(it) }

            CheckoutInstructionType.CASHIER -> cashierCheckoutInstructions
                ?.instruction_dropdown_title?.let { ValueText(it) }

            CheckoutInstructionType.UNKNOWN -> null
        } ?: ResourceText(R.string.instruction_title)
    }

    /**
     * Returns the raw scan instructions string, or null for UNKNOWN or missing data; unlike the
     * header, there is no resource fallback.
     */
    fun scanTitle(): String? {
        return when (checkoutInstructionType) {
            CheckoutInstructionType.SELF -> selfCheckoutInstructions
                ?.scan_code_instructions_text

            CheckoutInstructionType.CASHIER -> cashierCheckoutInstructions
                ?.scan_code_instructions_text

            CheckoutInstructionType.UNKNOWN -> null
        }
    }

    fun switchCheckoutInstructionTypeTextSpec(): ValueText? {
        // A switch label is only produced when both checkout types have instruction data. If
        // either is null, the result is null even when the current type's button title exists.
        return if (selfCheckoutInstructions != null && cashierCheckoutInstructions != null) {
            when (checkoutInstructionType) {
                CheckoutInstructionType.SELF -> selfCheckoutInstructions
                    .switch_checkout_type_button_title

                CheckoutInstructionType.CASHIER -> cashierCheckoutInstructions
                    .switch_checkout_type_button_title

                CheckoutInstructionType.UNKNOWN -> null
            }?.let { ValueText(it) }
        } else {
            null
        }
    }
}
