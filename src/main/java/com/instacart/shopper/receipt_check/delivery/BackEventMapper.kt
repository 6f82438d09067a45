/*
 * Handles a back event by taking one snapshot of the view model state and passing it to
 * BackStateMapper.
 */
package com.instacart.shopper.receipt_check.delivery

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class BackEventMapper(
    private val vm: ReceiptCheckVM,
) : Function<ReceiptCheckEvent.Back, Observable<ReceiptCheckResult>> {
    override fun apply(ev: ReceiptCheckEvent.Back): Observable<ReceiptCheckResult> {
        // Only the first state is used, so later state updates do not repeat the back handling.
        return vm.viewState
            .take(1)
            .flatMap(
                BackStateMapper(vm),
                false,
            )
    }
}
