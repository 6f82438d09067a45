/*
 * Handles the result of the move-item activity. On RESULT_OK it waits for the first state with a
 * delivery and shows the confirmation sheet through MoveItemConfirmFlatMapper. Any other result
 * code emits only Loading with isLoading false.
 */
package com.instacart.shopper.delivering.activedelivery

import android.app.Activity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class MoveItemConfirmMapper(
    private val vm: ActiveDeliveryVM
) : Function<Event, ObservableSource<out Result>> {

    override fun apply(t: Event): ObservableSource<out Result> {
        t as Event.MoveItemConfirm
        return if (t.resultCode == Activity.RESULT_OK) {
            // take(1) shows the sheet once per confirmation, even as later states keep arriving.
            vm.viewState
                .filter(MoveItemConfirmPredicate)
                .take(1)
                .flatMap(
                    MoveItemConfirmFlatMapper(
                        vm = vm
                    ),
                    false
                )
        } else {
            Observable.just(
                Result.Loading(
                    isLoading = false
                )
            )
        }
    }
}
