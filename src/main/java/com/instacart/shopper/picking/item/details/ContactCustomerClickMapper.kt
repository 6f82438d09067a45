/*
 * Maps a contact-customer click to one effect carrying the view model's delivery id, which is read
 * each time a click is mapped.
 */
package com.instacart.shopper.picking.item.details

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ContactCustomerClickMapper(
    private val outer: ItemDetailsVM
) : Function<ItemDetailsEvent.ContactCustomerClick, Observable<ItemDetailsResult>> {
    override fun apply(click: ItemDetailsEvent.ContactCustomerClick): Observable<ItemDetailsResult> =
        Observable.just(ItemDetailsResult.Effect(ItemDetailsEffect.ContactCustomerClick(deliveryId = outer.deliveryId)))
}
