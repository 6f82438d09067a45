package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.orderitem.ISItem

import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle

/**
 * A repository for picked items.
 */
interface PickedItemRepo {

    /**
     * Returns a Completable; the save runs only once it is subscribed to.
     */
    fun savePickedItem(item: ISItem): CompletableSubscribeOn

    /**
     * Returns a Single taken from one element of an Observable.
     */
    fun pickedItem(): ObservableElementAtSingle<ISItem>
}
