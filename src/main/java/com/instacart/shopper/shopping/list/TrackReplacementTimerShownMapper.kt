/*
 * Marks the replacement-timer waiting education as seen for the batch, then emits the sheet result
 * built by showWhyIHaveToWaitEducation. The Unit input is ignored, and the timer variant comes
 * from the state captured at construction.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TrackReplacementTimerShownMapper(
    private val model: ShoppingListViewModel,
    private val state: ShoppingListState
) : Function<Unit, Observable<ShoppingListResult>> {

    override fun apply(input: Unit): Observable<ShoppingListResult> {
        return model.batchRepoApi.setSeenEducation(model.batchId.value, "replacement_timer_why_i_have_to_wait_education")
            .andThen(Observable.just<ShoppingListResult>(model.showWhyIHaveToWaitEducation(state.replacementTimer.variant)))
    }
}
