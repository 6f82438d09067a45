/*
 * Declares a store of the last barcode scanned for each item id, where each read, write and clear
 * is returned as a deferred Rx source.
 */
package com.instacart.shopper.picking.item.scan

import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable

interface LastItemScannedRepo {
    fun recordLastBarcodeScan(itemId: Long, barcode: ISBarcode): CompletableFromAction
    fun getLastScannedBarcode(itemId: Long): MaybeFromCallable<ISBarcode>
    fun clear(): CompletableFromAction
}
