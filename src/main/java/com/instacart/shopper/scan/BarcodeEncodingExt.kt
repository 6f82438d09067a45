/*
 * Maps every BarcodeEncoding constant to a lowercase canonical string without separators, for
 * example EAN_13 to "ean13" and UNKNOWN to "unknown".
 */
package com.instacart.shopper.scan

import com.instacart.shopper.data.scan.BarcodeEncoding

/**
 * The when has no else branch, so it must list every BarcodeEncoding constant; adding a constant
 * to that enum stops compilation until a line is added here.
 */
fun BarcodeEncoding.toCanonicalValue() = when(this) {
    BarcodeEncoding.UPC_A -> "upca"
    BarcodeEncoding.UPC_E -> "upce"
    BarcodeEncoding.EAN_8 -> "ean8"
    BarcodeEncoding.EAN_13 -> "ean13"
    BarcodeEncoding.CODABAR -> "codabar"
    BarcodeEncoding.CODE_25_INTERLEAVED -> "code25interleaved"
    BarcodeEncoding.CODE_39 -> "code39"
    BarcodeEncoding.CODE_93 -> "code93"
    BarcodeEncoding.CODE_128 -> "code128"
    // ITF shares "code25interleaved" with CODE_25_INTERLEAVED, so a canonical string cannot always
    // be mapped back to a single encoding.
    BarcodeEncoding.ITF -> "code25interleaved"
    BarcodeEncoding.RSS_14 -> "rss14"
    BarcodeEncoding.RSS_EXPANDED -> "rssexpanded"
    BarcodeEncoding.GS1_QR_CODE -> "gs1qr"
    BarcodeEncoding.DATA_MATRIX -> "datamatrix"
    BarcodeEncoding.QR_CODE -> "qr"
    BarcodeEncoding.UPC_EAN_EXTENSION -> "upceanextension"
    BarcodeEncoding.AZTEC -> "aztec"
    BarcodeEncoding.MAXICODE -> "maxicode"
    BarcodeEncoding.PDF_417 -> "pdf417"
    BarcodeEncoding.GS1_DATABAR -> "gs1databar"
    BarcodeEncoding.GS1_DATABAR_EXPANDED -> "gs1databarexpanded"
    BarcodeEncoding.GS1_DATABAR_LIMITED -> "gs1databarlimited"
    BarcodeEncoding.UNKNOWN -> "unknown"
}
