/*
 * Converts a wire BinAssignmentFlow message into the app's BinAssignmentFlow model, one mobile
 * step per wire step in the same order. In each step, the optional scan_bin and
 * enter_cart_position parts become ScanBin and EnterCartPosition when present, and their nested
 * views and text fields are converted through other toMobileType extensions. A missing part never
 * stops the mapping: it is handed to ValidationScope.logIfNull or logIfEmpty, and the matching
 * mobile field is left null or the list empty. The private ScanBinInstructions mapper handles the
 * instruction list inside the scan-bin view.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.BinAssignmentFlow
import com.instacart.shopper.data.orderitem.BinAssignmentFlowStep
import com.instacart.shopper.data.orderitem.CartPositionInputField
import com.instacart.shopper.data.orderitem.EnterCartPosition
import com.instacart.shopper.data.orderitem.EnterCartPositionView
import com.instacart.shopper.data.orderitem.ScanBin
import com.instacart.shopper.data.orderitem.ScanBinInstruction
import com.instacart.shopper.data.orderitem.ScanBinInstructions
import com.instacart.shopper.data.orderitem.ScanBinView
import com.instacart.shopper.rpc.ValidationScope

/**
 * A wire step whose scan_bin and enter_cart_position are both null still yields a
 * BinAssignmentFlowStep, with both fields null.
 */
fun instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignmentFlow.toMobileType(): BinAssignmentFlow {
    val validation = ValidationScope("bin_assignment", "BinAssignmentFlow")

    val mappedSteps = steps.map { step ->
        // Each step, and each nested view, is validated in its own scope
        val stepValidation = ValidationScope("bin_assignment", "BinAssignmentFlow")

        val scanBin = step.scan_bin
        // Absence is only recorded, so mapping continues and mappedScanBin becomes null.
        stepValidation.logIfNull(scanBin, "scan_bin")
        val mappedScanBin = scanBin?.let {
            val scope = ValidationScope("bin_assignment", "BinAssignmentFlow")
            val view = it.view
            scope.logIfNull(view, "scan_bin.view")
            ScanBin(
                view = view?.let { scanBinView ->
                    ScanBinView(instructions = scanBinView.instructions?.toMobileType())
                }
            )
        }

        val cartPosition = step.enter_cart_position
        stepValidation.logIfNull(cartPosition, "enter_cart_position")
        val mappedCartPosition = cartPosition?.let {
            val scope = ValidationScope("bin_assignment", "BinAssignmentFlow")
            val view = it.view
            scope.logIfNull(view, "enter_cart_position.view")
            // Each nested text field is converted only when non-null, so a partial view still
            // maps, with nulls in place of missing titles, messages or the whole input field.
            EnterCartPosition(
                view = view?.let { cartPositionView ->
                    EnterCartPositionView(
                        title = cartPositionView.title?.toMobileType(),
                        imageUrl = cartPositionView.image_url,
                        description = cartPositionView.description?.toMobileType(),
                        cartPositionInputField = cartPositionView.cart_position_input_field
                            ?.let { inputField ->
                                CartPositionInputField(
                                    label = inputField.label?.toMobileType(),
                                    binAlreadyAssignedErrorMessage = inputField.bin_already_assigned_error_message?.toMobileType(),
                                    unsupportedInputErrorMessage = inputField.unsupported_input_error_message?.toMobileType()
                                )
                            },
                        primaryButtonTitle = cartPositionView.primary_button_title?.toMobileType()
                    )
                }
            )
        }

        BinAssignmentFlowStep(
            scanBin = mappedScanBin,
            enterCartPosition = mappedCartPosition
        )
    }
    // The check runs after mapping, so an empty steps list still returns a flow with no steps
    // instead of failing.
    validation.logIfEmpty("steps", mappedSteps)

    return BinAssignmentFlow(
        steps = mappedSteps
    )
}

/**
 * Maps the title and every instruction in order; image_url is copied as is, and only a non-null
 * title or description is converted.
 */
private fun instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBinInstructions.toMobileType(): ScanBinInstructions {
    val validation = ValidationScope("bin_assignment", "BinAssignmentFlow")
    val mappedTitle = title?.toMobileType()
    val mappedInstructions = instructions.map { instruction ->
        ScanBinInstruction(
            imageUrl = instruction.image_url,
            title = instruction.title?.toMobileType(),
            description = instruction.description?.toMobileType()
        )
    }
    // An empty instruction list is handed to logIfEmpty but is still returned in the result.
    validation.logIfEmpty("instructions", mappedInstructions)
    return ScanBinInstructions(
        title = mappedTitle,
        instructions = mappedInstructions
    )
}
