/*
 * Reads GetScreenDetailsResponse values from omega's state RPC data and maps each one into a
 * CheckoutComplianceInstructionsServiceModel, passing required fields through a ValidationScope. A
 * roulette toggle decides whether the stream stops after its first response.
 */
package com.instacart.shopper.checkout.compliance.instructions

import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.checkout_compliance_instructions.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable

class LoadScreenImpl(
        val omega: OmegaStateTransitioner,
        val transformer: DataTransformerImpl,
        val roulette: RouletteClient
) {
    /**
     * Evaluated on first access and then cached for this instance, so a later toggle change is not
     * picked up.
     */
    val hasTakeOneEnabled: Boolean by lazy {
        roulette.evaluate(FeatureToggle("ful_android_shopper_checkout_compliance_instructions_take_one"))
    }

    operator fun invoke(): Observable<CheckoutComplianceInstructionsServiceModel> {
        return omega.stateRpcData(GetScreenDetailsResponse::class, false)
                // With the toggle on, only the first screen response is used
                .compose<GetScreenDetailsResponse> { upstream -> if (hasTakeOneEnabled) upstream.take(1L) else upstream }
                .map { response ->
                    val scope = ValidationScope("checkout_compliance_instructions", GetScreenDetailsResponse::class.java.name)
                    // footer_button, each instruction title and its label1 all go through
                    // scope.requireNotNull, while a missing delay_in_seconds becomes 0, which
                    // makes the VM's timer enable the footer button immediately.
                    val footerButton = scope.requireNotNull(response.footer_button, "footer_button")
                    CheckoutComplianceInstructionsServiceModel(
                            response.title,
                            CheckoutComplianceInstructionsServiceModel.FooterButton(
                                    footerButton.title,
                                    footerButton.delay_in_seconds ?: 0L
                            ),
                            response.instructions.mapTo(ArrayList()) { instruction ->
                                val title = scope.requireNotNull(instruction.title, "instruction_title")
                                val label1 = scope.requireNotNull(title.label1, "instruction_title_label1")
                                // Only label1 of each instruction title is kept; image_url is
                                // passed on as received, and the instructions keep the response's
                                // order.
                                CheckoutComplianceInstructionsServiceModel.ComplianceInstruction(label1, instruction.image_url)
                            }
                    )
                }
    }
}
