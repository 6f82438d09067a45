package com.instacart.shopper.data.scan

import com.squareup.moshi.Json

/**
 * Barcode symbologies. key is the name the server and the scanners use for the encoding; JSON
 * carries the key.
 */
enum class BarcodeEncoding(val key: String) {
    @Json(name = "upc_a") UPC_A("upc_a"),
    @Json(name = "upc_e") UPC_E("upc_e"),
    @Json(name = "ean_8") EAN_8("ean_8"),
    @Json(name = "ean_13") EAN_13("ean_13"),
    @Json(name = "codabar") CODABAR("codabar"),
    @Json(name = "code_25_interleaved") CODE_25_INTERLEAVED("code_25_interleaved"),
    @Json(name = "code_39") CODE_39("code_39"),
    @Json(name = "code_93") CODE_93("code_93"),
    @Json(name = "code_128") CODE_128("code_128"),
    @Json(name = "itf") ITF("itf"),
    @Json(name = "rss_14") RSS_14("rss_14"),
    @Json(name = "rss_expanded") RSS_EXPANDED("rss_expanded"),
    @Json(name = "gs1_qr_code") GS1_QR_CODE("gs1_qr_code"),
    @Json(name = "data_matrix") DATA_MATRIX("data_matrix"),
    @Json(name = "qr_code") QR_CODE("qr_code"),
    @Json(name = "upc_ean_extension") UPC_EAN_EXTENSION("upc_ean_extension"),
    @Json(name = "aztec") AZTEC("aztec"),
    @Json(name = "maxicode") MAXICODE("maxicode"),
    @Json(name = "pdf_417") PDF_417("pdf_417"),
    @Json(name = "gs1_databar") GS1_DATABAR("gs1_databar"),
    @Json(name = "gs1_databar_expanded") GS1_DATABAR_EXPANDED("gs1_databar_expanded"),
    @Json(name = "gs1_databar_limited") GS1_DATABAR_LIMITED("gs1_databar_limited"),
    @Json(name = "unknown") UNKNOWN("unknown"),
    ;

    /**
     * DataBar codes are drawn as text in the DataBar barcode font; every other encoding is drawn
     * as an image by ZXing.
     */
    val fontEncoder: BarcodeEncoder
        get() = when (this) {
            RSS_14, RSS_EXPANDED, GS1_DATABAR, GS1_DATABAR_EXPANDED, GS1_DATABAR_LIMITED -> BarcodeEncoder.FONT_DATABAR
            else -> BarcodeEncoder.ZXING
        }

    /**
     * Whether the encoding is a two-dimensional symbol rather than a row of bars.
     */
    fun is2d(): Boolean = when (this) {
        GS1_QR_CODE, DATA_MATRIX, QR_CODE, AZTEC, MAXICODE, PDF_417 -> true
        else -> false
    }
}
