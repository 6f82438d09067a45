package com.instacart.shopper.scan

import com.instacart.shopper.data.scan.BarcodeEncoding

/**
 * Create a ISBarcode from a barcode value and its encoding
 */
fun ISBarcode(barcodeValue: String, barcodeEncoding: BarcodeEncoding?) =
    ISBarcode(barcode = barcodeValue, format = barcodeEncoding?.name)
