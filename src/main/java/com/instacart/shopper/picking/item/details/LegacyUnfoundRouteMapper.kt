/*
 * Wraps a route from the legacy unfound entry point in a single Navigate effect; input that is not
 * a PickingRoute throws ClassCastException.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.shopper.navigation.Route

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object LegacyUnfoundRouteMapper : Function<Any, Observable<ItemDetailsResult>> {
    override fun apply(route: Any): Observable<ItemDetailsResult> {
        route as Route.PickingRoute
        return Observable.just(ItemDetailsResult.Effect(ItemDetailsEffect.Navigate(route)))
    }
}
