/*
 * Handles a found-item tap. It pairs the current view-state data with the current screen-details
 * RPC response and hands the pair to ItemFoundResultMapper, which chooses the next result.
 */
package com.instacart.shopper.picking.item.details

import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ItemFoundClickHandler(
    private val vm: ItemDetailsVM
) : Function<ItemDetailsEvent.ItemFoundClick, Observable<ItemDetailsResult>> {
    override fun apply(event: ItemDetailsEvent.ItemFoundClick): Observable<ItemDetailsResult> {
        // zip needs one value from each side. A view state without data maps to an empty stream,
        // and in that case the tap produces no result.
        return Observable.zip(
            vm.viewState.take(1).flatMap(ViewStateDataMapper),
            vm.omegaStateTransitioner.stateRpcData(GetScreenDetailsResponse::class, false).take(1),
            ItemFoundZipper, // data, state
        )
            .flatMap(ItemFoundResultMapper(vm))
    }
}
