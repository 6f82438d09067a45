/*
 * Pairs a scanned ISBarcode with a map of extra parameters.
 */
package com.instacart.shopper.scan

data class SendPayload(
    val barcode: ISBarcode,
    val params: Map<String, Any>
)
