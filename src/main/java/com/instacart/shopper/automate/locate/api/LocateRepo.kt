/*
 * Defines the locate data contract: a barcode search that completes without returning data, and a
 * stream from which located items are read.
 */
package com.instacart.shopper.automate.locate.api

import com.instacart.shopper.data.wms.InventoryItemLocation
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtMaybe

interface LocateRepo {

    fun observeInventoryItemLocations(): ObservableElementAtMaybe<List<InventoryItemLocation>>

    fun searchInventoryItemLocations(barcode: String): Completable
}
