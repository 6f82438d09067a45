package com.instacart.shopper.delivering.customer.mia.tounattended

import com.instacart.shopper.omega.OmegaState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Works like ConfirmMarkReAttemptMapper except that it uses MARK_CANCEL.
 */
internal class ConfirmMarkCancelMapper(
    private val vm: CustomerMiaToUnattendedVM
) : Function<CustomerMiaToUnattendedEvent.ConfirmMarkCancel, Observable<CustomerMiaToUnattendedResult>> {

    override fun apply(
        item: CustomerMiaToUnattendedEvent.ConfirmMarkCancel
    ): Observable<CustomerMiaToUnattendedResult> {
        // take(1) lets only the first state that passes HasDeliveryPredicate drive the
        // update and move, so one confirm causes at most one move.
        return vm.viewState
            .filter(HasDeliveryPredicate())
            .take(1)
            .flatMap(
                UpdateTransitionThenMoveMapper(
                    option = item.option,
                    vm = vm,
                    moveType = OmegaState.MoveType.MARK_CANCEL
                )
            )
    }
}
