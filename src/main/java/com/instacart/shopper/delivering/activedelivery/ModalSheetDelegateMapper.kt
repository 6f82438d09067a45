/*
 * Maps Event.ModalSheetDelegate to a ModalSheetDelegate result that always carries a null
 * delegate, whatever the event holds.
 */
package com.instacart.shopper.delivering.activedelivery

import io.reactivex.rxjava3.functions.Function

object ModalSheetDelegateMapper : Function<Event, Result> {
    override fun apply(t: Event): Result {
        t as Event.ModalSheetDelegate
        return Result.ModalSheetDelegate(
            modalSheetDelegate = null
        )
    }
}
