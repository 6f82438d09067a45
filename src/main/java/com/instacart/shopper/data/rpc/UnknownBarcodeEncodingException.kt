/*
 * Runtime exception whose message names a barcode encoding that could not be resolved.
 */
package com.instacart.shopper.data.rpc

internal class UnknownBarcodeEncodingException(
    barcodeEncoding: String,
) : RuntimeException("cannot determine barcode type of $barcodeEncoding")
