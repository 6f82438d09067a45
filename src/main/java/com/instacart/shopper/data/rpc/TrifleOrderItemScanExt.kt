/*
 * Converts a scanned-barcode message into ISOrderItemScan. It replaces the barcode_type enum with
 * the key string of the matching BarcodeEncoding and passes the barcode text through unchanged.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.scan.BarcodeEncoding
import instacart.fulfillment.public_apis.omega.screens.shared.v1.BarcodeType
import instacart.fulfillment.public_apis.omega.screens.shared.v1.OrderItemScan

fun OrderItemScan.toISOrderItemScan(): ISOrderItemScan {
    // This when has no else branch, so every BarcodeType constant must be listed here. An unknown
    // type maps to UNKNOWN's key rather than throwing.
    val barcodeEncoding = when (barcode_type) {
        BarcodeType.BARCODE_TYPE_UNKNOWN -> BarcodeEncoding.UNKNOWN.key
        BarcodeType.BARCODE_TYPE_CODE128 -> BarcodeEncoding.CODE_128.key
        BarcodeType.BARCODE_TYPE_CODE25_INTERLEAVED -> BarcodeEncoding.CODE_25_INTERLEAVED.key
        BarcodeType.BARCODE_TYPE_CODE39 -> BarcodeEncoding.CODE_39.key
        BarcodeType.BARCODE_TYPE_EAN13 -> BarcodeEncoding.EAN_13.key
        BarcodeType.BARCODE_TYPE_EAN8 -> BarcodeEncoding.EAN_8.key
        BarcodeType.BARCODE_TYPE_GS1_DATABAR -> BarcodeEncoding.GS1_DATABAR.key
        BarcodeType.BARCODE_TYPE_GS1_DATABAR_EXPANDED -> BarcodeEncoding.GS1_DATABAR_EXPANDED.key
        BarcodeType.BARCODE_TYPE_GS1_DATABAR_LIMITED -> BarcodeEncoding.GS1_DATABAR_LIMITED.key
        BarcodeType.BARCODE_TYPE_PDF417 -> BarcodeEncoding.PDF_417.key
        BarcodeType.BARCODE_TYPE_UPCA -> BarcodeEncoding.UPC_A.key
        BarcodeType.BARCODE_TYPE_UPCE -> BarcodeEncoding.UPC_E.key
        BarcodeType.BARCODE_TYPE_QR -> BarcodeEncoding.QR_CODE.key
        BarcodeType.BARCODE_TYPE_AZTEC -> BarcodeEncoding.AZTEC.key
        BarcodeType.BARCODE_TYPE_DATAMATRIX -> BarcodeEncoding.DATA_MATRIX.key
    }
    // The barcode is not checked against the encoding.
    return ISOrderItemScan(barcode, barcodeEncoding)
}
