/*
 * Declares saving one picked item as a Completable and reading a picked item back as a Single.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.data.orderitem.ISItem

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * A repository for picked items.
 */
interface PickedItemRepo {

    fun savePickedItem(item: ISItem): Completable

    fun pickedItem(): Single<ISItem>
}
