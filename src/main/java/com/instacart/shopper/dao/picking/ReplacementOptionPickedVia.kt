/*
 * Records whether a replacement option was picked by scanning, carrying the barcode, or through
 * search.
 */
package com.instacart.shopper.dao.picking

sealed class ReplacementOptionPickedVia {
    data class Scanner(val barcode: SelectReplacementBarcode) : ReplacementOptionPickedVia()
    data object Search : ReplacementOptionPickedVia()
}
