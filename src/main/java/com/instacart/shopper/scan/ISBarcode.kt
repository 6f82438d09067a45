package com.instacart.shopper.scan

import android.os.Parcelable
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import kotlinx.parcelize.Parcelize

@Parcelize
data class ISBarcode(
    val barcode: String,
    // value of BarcodeFormat type
    val format: String?,
    val identificationParsingData: IdentificationParsingData? = null,
    val gs1ParsingData: GS1ParsingData? = null,
) : Parcelable {

    /**
     * Gives an empty string, never null, when no UPC can be extracted.
     */
    fun extractUpc(): String = GS1DatabarExtractor.extractUPC(barcode, format) ?: ""

    fun extractWeight(): String? {
        // the 'weight' is either a kg or lb value.
        // first check if KG value is available in gs1ParsingData
        // then check if LB value is available
        // it not then reads from barcode data as last attempted
        val weight = gs1ParsingData?.weightInKg ?: gs1ParsingData?.weightInLb ?: null
        if (weight == null) {
            val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.i("Attempt to extract weight from barcode $barcode with format $format")
        }

        // Format names are compared case-insensitively. Any other format with no parsed weight
        // returns null.
        if (weight == null && (format?.lowercase() == "GS1_DATABAR_EXPANDED".lowercase() || format?.lowercase() == "CODE_128".lowercase())) {
            // Only applicable for databar expanded and code 128 format barcodes
            val barcodeStr = barcode

            // the barcode must start with AI 01 followed by a 14 digit GTIN
            if (barcodeStr.length > 6 && "\\A01(\\d{14})".toRegex().find(barcodeStr) != null) {
                // The regex guarantees at least 16 characters, so the 10-character fallback
                // substring cannot go out of range.
                val gs1Fields = barcodeStr.split("\u001d")
                val weightVal =
                    if (gs1Fields.size > 1) { // extract from the last field
                        // Fields are split on the GS separator character, and the weight is
                        // expected in the last field.
                        GS1DatabarExtractor.extractWeight(barcode, gs1Fields.last())
                    } else {
                        // otherwise use the last 10 digits
                        val weightField = barcodeStr.substring(barcodeStr.length - 10)
                        GS1DatabarExtractor.extractWeight(barcode, weightField)
                    }
                // Returns null when the extractor finds no weight.
                return weightVal?.toString()
            }
        }

        return weight
    }

    fun isType2PriceEncoded(): Boolean = GS1DatabarExtractor.extractPriceFromType2Barcode(barcode, format) != null
}
