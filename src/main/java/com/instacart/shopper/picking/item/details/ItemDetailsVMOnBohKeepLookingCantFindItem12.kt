/*
 * Maps a picking route to an Observable that emits one Navigate effect for that route and then
 * completes.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ItemDetailsVMOnBohKeepLookingCantFindItem12 : Function<Route.PickingRoute, Observable<ItemDetailsResult>> {
    override fun apply(route: Route.PickingRoute): Observable<ItemDetailsResult> {
        return Observable.just(ItemDetailsResult.Effect(ItemDetailsEffect.Navigate(route)))
    }
}
