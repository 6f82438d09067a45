/*
 * A stateless object that maps every help center tap to one effect result navigating to the help
 * screen. The event's contents are ignored.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object TabContactHelpCenterMapper : Function<ShoppingListEvent.TabContactHelpCenterEvent, Observable<ShoppingListResult>> {
    override fun apply(event: ShoppingListEvent.TabContactHelpCenterEvent): Observable<ShoppingListResult> =
        Observable.just(ShoppingListResult.EffectResult(effect = ShoppingListEffect.NavigateToHelpScreen()))
}
