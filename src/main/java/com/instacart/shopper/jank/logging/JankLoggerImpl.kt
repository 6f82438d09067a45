/*
 * Builds a CheckoutAuditInstructionsServiceModel from an untyped RxJava input. It casts the input
 * to a GetScreenDetailsResponse and the held analyticsApi to LoadScreenImpl. It runs the
 * required-field checks through one ValidationScope tagged with the screen and response class,
 * then assembles the footer button and one row per instruction.
 */
package com.instacart.shopper.jank.logging

import com.instacart.shopper.checkout.audit.instructions.CheckoutAuditInstructionsServiceModel
import com.instacart.shopper.checkout.audit.instructions.DataTransformerImpl
import com.instacart.shopper.checkout.audit.instructions.LoadScreenImpl
import com.instacart.shopper.rpc.ValidationScope
import instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a checkout audit instructions screen response into its service model,
 * validating the required fields along the way.
 */
class JankLoggerImpl(
    @JvmField val analyticsApi: Any,
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        // Any input other than a GetScreenDetailsResponse throws ClassCastException here.
        val response = value as GetScreenDetailsResponse
        // analyticsApi must be a LoadScreenImpl, or this cast throws.
        val transformer: DataTransformerImpl = (analyticsApi as LoadScreenImpl).transformer
        val scope = ValidationScope("checkout_audit_instructions", GetScreenDetailsResponse::class.java.name)
        val footerButton = scope.requireNotNull(response.footer_button, "footer_button")
        val title = response.title
        // A null delay_in_seconds becomes 0L.
        val button = CheckoutAuditInstructionsServiceModel.FooterButton(
            footerButton.title,
            footerButton.delay_in_seconds ?: 0L,
        )
        // Rows keep the response order, so an empty list yields a model with no instructions.
        val instructions = response.instructions.map { instruction ->
            val rowTitle = scope.requireNotNull(instruction.title, "instruction_title")
            val label1 = scope.requireNotNull(rowTitle.label1, "instruction_title_label1")
            CheckoutAuditInstructionsServiceModel.AuditInstruction(label1, instruction.image_url)
        }
        // ArrayList(...) copies the mapped rows into a new ArrayList.
        return CheckoutAuditInstructionsServiceModel(title, button, ArrayList(instructions))
    }
}
