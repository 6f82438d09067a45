/*
 * Tests whether a candidate item matches a scanned barcode and format under default normalization.
 * It serves as the predicate for approved-replacement lookups after a scan.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.scan.ISBarcode
import com.instacart.shopper.scan.NormalizationConfiguration
import com.instacart.shopper.scan.isEqualToItem

internal class ScanBarcodeMatcher(
    private val barcode: ISBarcode,
) : (ISItem) -> Boolean {
    override fun invoke(item: ISItem): Boolean {
        return isEqualToItem(barcode.barcode, barcode.format, item, NormalizationConfiguration.DEFAULT, null)
    }
}
