/*
 * Converts one scanned barcode into a single-element scan list, copying its barcode value and
 * format.
 */
package com.instacart.shopper.picking.orderitem

import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.scan.ISBarcode

import io.reactivex.rxjava3.functions.Function

object ScannedBarcodeToScans : Function<ISBarcode, List<ISOrderItemScan>> {
    override fun apply(t: ISBarcode): List<ISOrderItemScan> {
        return listOf(ISOrderItemScan(t.barcode, t.format))
    }
}
