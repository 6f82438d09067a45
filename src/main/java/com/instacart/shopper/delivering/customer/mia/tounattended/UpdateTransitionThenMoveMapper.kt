/*
 * Records the customer's response with the order transition service and moves the Omega state
 * machine, first showing a confirmation sheet for re-attempt and cancel responses. The option's
 * behavior decides which sheet, if any, is built. The view state's client settings decide which
 * contact type is sent. The transition call becomes a completable handed to vm.omega.move along
 * with the move type and delivery id. The returned stream emits the optional sheet first, then a
 * CloseSheet result once the move completes.
 */
package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.delivering.util.R
import com.instacart.shopper.delivering.util.createMarkActionSheet
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.MoveArguments

import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.ContactType
import instacart.fulfillment.public_apis.delivery.order_delivery_transitions.v1.UpdateOrderDeliveryTransitionRequest

import com.instacart.shopper.api.ext.retryExponential
import kotlinx.coroutines.rx3.rxSingle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class UpdateTransitionThenMoveMapper(
    private val option: CustomerResponseOption,
    private val vm: CustomerMiaToUnattendedVM,
    private val moveType: OmegaState.MoveType
) : Function<ViewState, ObservableSource<CustomerMiaToUnattendedResult>> {
    override fun apply(state: ViewState): ObservableSource<CustomerMiaToUnattendedResult> {
        // Re-attempt and wait-then-re-attempt share one sheet, and cancel gets its own. Both
        // sheets enable the secondary button and pass true as the error value, and every other
        // behavior yields null, so no sheet is shown.
        val markSheetAction = option.let { option ->
            when (option.behavior) {
                CustomerResponseBehavior.MARK_RE_ATTEMPT,
                CustomerResponseBehavior.WAIT_THEN_MARK_RE_ATTEMPT -> {
                    val error = true
                    val delegate = createMarkActionSheet(
                        title = R.string.mark_re_attempt_sheet_title,
                        message = R.string.mark_re_attempt_sheet_description,
                        secondaryAction = MarkReAttemptStatusSheetCloseAndDispatch(error, vm),
                        primaryAction = MarkReAttemptStatusSheetConfirm(error, vm, option),
                        dismissAction = MarkReAttemptStatusSheetClose(error, vm),
                        isSecondaryEnabled = true
                    )
                    CustomerMiaToUnattendedResult.ShowSheet(delegate)
                }
                CustomerResponseBehavior.MARK_CANCEL -> {
                    val error = true
                    val delegate = createMarkActionSheet(
                        title = R.string.mark_cancel_sheet_title,
                        message = R.string.mark_cancel_sheet_description,
                        secondaryAction = MarkCancelStatusSheetCloseAndDispatch(error, vm),
                        primaryAction = MarkCancelStatusSheetConfirm(error, vm, option),
                        dismissAction = MarkCancelStatusSheetClose(error, vm),
                        isSecondaryEnabled = true
                    )
                    CustomerMiaToUnattendedResult.ShowSheet(delegate)
                }
                CustomerResponseBehavior.FOUND_CUSTOMER,
                CustomerResponseBehavior.LEAVE_AT_DOOR,
                CustomerResponseBehavior.CONTACT_SUPPORT,
                CustomerResponseBehavior.START_TIMER,
                CustomerResponseBehavior.NO_OP -> null
            }
        }

        val request = UpdateOrderDeliveryTransitionRequest(
            delivery_id = vm.deliveryId,
            contact_type = when {
                // Messaging wins over calling when both flags are set, and this line throws if the
                // view state has no delivery.
                state.delivery!!.clientSettings.miaToUnattendedMessaged -> ContactType.CONTACT_TYPE_MESSAGE
                state.delivery.clientSettings.miaToUnattendedCalled -> ContactType.CONTACT_TYPE_CALL
                else -> ContactType.CONTACT_TYPE_UNKNOWN
            },
            customer_response = option.customerResponse
        )
        // rxSingle runs UpdateOrderTransitionBlock on the service's io dispatcher, and
        // ignoreElement drops the response, keeping only completion or error.
        val orderTransition = rxSingle(vm.orderTransitionService.ioDispatcher, UpdateOrderTransitionBlock(vm.orderTransitionService, request))
            .retryExponential()
            .ignoreElement()

        val move = vm.omega.move(
            type = moveType,
            arguments = MoveArguments(vm.deliveryId),
            completable = orderTransition
        )

        // With no sheet, the stream goes straight to the move.
        val showMarkSheet = if (markSheetAction != null) {
            Observable.just(markSheetAction)
        } else {
            Observable.empty()
        }
        // CloseSheet is emitted only after the move completes; if the move errors, the error
        // reaches the subscriber instead and no CloseSheet is sent.
        val closeMarkSheet = move.andThen(Observable.just(CustomerMiaToUnattendedResult.CloseSheet()))
        // concat subscribes to closeMarkSheet, and so to the move, only after showMarkSheet
        // completes, so any sheet result is always emitted first.
        return Observable.concat(showMarkSheet, closeMarkSheet)
    }
}
