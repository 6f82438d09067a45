/*
 * Translates between the scanning library's Symbology values and the app's BarcodeEncoding through
 * one shared table of pairs, searched in either direction. Every lookup takes the first matching
 * pair, so table order decides which value wins.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.belritra.datacapture.barcode.data.Symbology

/**
 * EAN13_UPCA appears twice, so both EAN_13 and UPC_A convert back to it. A forward lookup would
 * always stop at EAN_13, which is why fromBelritraFormat handles that symbology before using the
 * table.
 */
private val formatPairs: Array<Pair<Symbology, BarcodeEncoding>> by lazy {
    arrayOf(
        Symbology.EAN8 to BarcodeEncoding.EAN_8,
        Symbology.EAN13_UPCA to BarcodeEncoding.EAN_13,
        Symbology.EAN13_UPCA to BarcodeEncoding.UPC_A,
        Symbology.UPCE to BarcodeEncoding.UPC_E,
        Symbology.QR to BarcodeEncoding.QR_CODE,
        Symbology.CODE39 to BarcodeEncoding.CODE_39,
        Symbology.CODE128 to BarcodeEncoding.CODE_128,
        Symbology.PDF417 to BarcodeEncoding.PDF_417,
        Symbology.INTERLEAVED_TWO_OF_FIVE to BarcodeEncoding.ITF,
        Symbology.GS1_DATABAR to BarcodeEncoding.GS1_DATABAR,
        Symbology.GS1_DATABAR_EXPANDED to BarcodeEncoding.GS1_DATABAR_EXPANDED,
        Symbology.GS1_DATABAR_LIMITED to BarcodeEncoding.GS1_DATABAR_LIMITED,
        Symbology.DATA_MATRIX to BarcodeEncoding.DATA_MATRIX
    )
}

fun fromBelritraFormat(rawData: String, symbology: Symbology): BarcodeEncoding {
    // EAN-13 and UPC-A share one symbology; the data length tells them apart
    return if (symbology == Symbology.EAN13_UPCA) {
        // For example, a 12-character "012345678905" becomes UPC_A; any length other than 13,
        // including empty, also gives UPC_A.
        if (rawData.length == 13) BarcodeEncoding.EAN_13 else BarcodeEncoding.UPC_A
    } else {
        // Symbologies missing from the table give UNKNOWN, not null.
        formatPairs.firstOrNull { it.first == symbology }?.second ?: BarcodeEncoding.UNKNOWN
    }
}

fun BarcodeEncoding.toBelritraFormat(): Symbology? {
    // Encodings with no pair, such as UNKNOWN, return null.
    return formatPairs.firstOrNull { it.second == this }?.first
}
