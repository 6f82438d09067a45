/*
 * Handles dismissal of the service message by writing the SEEN_LIMITED_CUSTOMER_ENGAGEMENT_MESSAGE
 * flag as true into the settings of the current batch.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.core.Observable
import com.instacart.shopper.picking.connect_orders.SEEN_LIMITED_CUSTOMER_ENGAGEMENT_MESSAGE
import io.reactivex.rxjava3.functions.Function

class DismissServiceMessageMapper(
    private val model: ShoppingListViewModel
): Function<ShoppingListEvent.DismissServiceMessageEvent, Observable<ShoppingListResult>> {
    override fun apply(t: ShoppingListEvent.DismissServiceMessageEvent): Observable<ShoppingListResult> {
        t as ShoppingListEvent.DismissServiceMessageEvent

        // The write is converted into the result stream so its completion or error flows
        // downstream; this mapper builds no result of its own.
        return model.connectOrdersApi.batchSettingsDao.forId(model.batchId.value)
            .set(SEEN_LIMITED_CUSTOMER_ENGAGEMENT_MESSAGE, true)
            .toObservable<ShoppingListResult>()
    }
}
