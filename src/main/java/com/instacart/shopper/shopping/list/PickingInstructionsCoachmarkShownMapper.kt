/*
 * Records the customer picking instructions coachmark orientation as completed, stamped with the
 * current time. It emits one empty result once that call completes. If the call fails, the error
 * passes downstream and no result is emitted.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.orientation.OrientationIdentifier
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import java.util.Date

internal class PickingInstructionsCoachmarkShownMapper(
    private val viewModel: ShoppingListViewModel,
) : Function<ShoppingListEvent.PickingInstructionsCoachmarkShownEvent, Observable<ShoppingListResult>> {
    override fun apply(event: ShoppingListEvent.PickingInstructionsCoachmarkShownEvent): Observable<ShoppingListResult> =
        viewModel.orientationApi.markOrientationCompleted(
            OrientationIdentifier.ID_CUSTOMER_PICKING_INSTRUCTIONS_COACHMARK,
            Date()
        ).andThen(Observable.just(ShoppingListResult.EmptyResult))
}
