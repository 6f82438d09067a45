/*
 * Lists barcode symbologies as a plain enum, marked deprecated with an empty message.
 */
package com.instacart.shopper.scan

@Deprecated("")
enum class BarcodeFormat {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    QR_CODE,
    RSS_14,
    RSS_EXPANDED,
    UPC_A,
    UPC_E,
    UPC_EAN_EXTENSION,
    EAN_8,
    EAN_13,
    ITF,
    MAXICODE,
    PDF_417,
}
