/*
 * Turns an approved replacement item found for a scan into an ApprovedReplacementFound result. It
 * records that the item was picked via the scanner, using the scanned barcode and its format.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ReplacementOptionPickedVia
import com.instacart.shopper.dao.picking.SelectReplacementBarcode
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.functions.Function

/**
 * Holds the scanned barcode so that every item mapped after the approved-replacement lookup
 * carries the same scanner source.
 */
class ApprovedReplacementMapper(
    private val scannedBarcode: ISBarcode,
) :
    Function<ISItem, ProcessReplacementResult> {
    override fun apply(t: ISItem): ProcessReplacementResult {
        return ProcessReplacementResult.ApprovedReplacementFound(
            replacementItem = t,
            pickedVia = ReplacementOptionPickedVia.Scanner(
                SelectReplacementBarcode(
                    barcode = scannedBarcode.barcode,
                    format = scannedBarcode.format
                ),
            )
        )
    }
}
