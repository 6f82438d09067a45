package com.instacart.shopper.scan

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import java.util.Locale

object GS1DatabarExtractor {

    // Logger registered for the owning team, or the default one
    private fun logger(): Logger {
        val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
        // A CODEOWNER with no entry in teamTimberLoggers makes the !! throw NullPointerException.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

    fun extract01ApplicationIdentifier(input: String): String {
        // Input must be '01' followed by exactly 14 digits
        val match = Regex("\\A01(\\d{14})\\z").find(input)

        // The anchors require the whole string to match; any other input is returned unchanged.
        return if (match != null) {
            // The widest padding is tried first. For example, "00000012345670" becomes "12345670",
            // and "00012345678905" becomes "012345678905".
            val digits = match.groupValues[1]
            // Strip the zero padding of the 14 digits down to 8, 12 or 13 digits
            Regex("\\A000000(\\d{8})\\z").find(digits)?.groupValues?.get(1)
                ?: Regex("\\A00(\\d{12})\\z").find(digits)?.groupValues?.get(1)
                ?: Regex("\\A0(\\d{13})\\z").find(digits)?.groupValues?.get(1)
                ?: digits
        } else {
            input
        }
    }

    // The price in cents sits in the four digits before the last one
    fun extractPriceFromType2Barcode(barcode: String, format: String?): Double? {
        logger().i("Attempt to extract price from barcode $barcode with format $format")
        // The format is compared ignoring case, and a null format returns null.
        if (format?.lowercase(Locale.ROOT) != "UPC_A".lowercase(Locale.ROOT) && format?.lowercase(Locale.ROOT) != "EAN_13".lowercase(Locale.ROOT)) {
            return null
        }

        // Only 11- to 13-character values are read.
        if (barcode.length > 13 || barcode.length < 11) {
            return null;
        }

        // Only values carrying the type-2 number system prefix hold a price.
        if (!barcode.startsWith("2") && !(barcode.length == 13 && barcode.startsWith("02"))) {
            return null
        }

        // For example, "212345012997" gives "1299", which is 12.99.
        val pricePart = barcode.substring(barcode.length - 5, barcode.length - 1)
        val cleaned = pricePart.trimStart('0')
        val result = try {
            cleaned.toDouble() / 100
        } catch (e: Exception) {
            logger().w("Could not parse type-2 price encoded barcode: $e")
            return null
        }
        logger().i("Price extracted from barcode $barcode with result: $result")
        return result
    }

    fun extractUPC(barcodeValue: String?, barcodeFormat: String?): String? = when {
        // A null format passes the value through unchanged.
        barcodeValue == null -> null
        barcodeFormat == null -> barcodeValue
        barcodeFormat == "RSS_14" || barcodeFormat == "GS1_DATABAR" || barcodeFormat == "GS1_DATABAR_LIMITED" ||
            barcodeFormat == BarcodeEncoding.GS1_DATABAR.key || barcodeFormat == BarcodeEncoding.GS1_DATABAR_LIMITED.key ||
            barcodeFormat == BarcodeEncoding.RSS_14.key -> extract01ApplicationIdentifier(barcodeValue)
        barcodeFormat == "CODE_128" || barcodeFormat == "GS1_DATABAR_EXPANDED" || barcodeFormat == "RSS_EXPANDED" ||
            barcodeFormat == BarcodeEncoding.CODE_128.key || barcodeFormat == BarcodeEncoding.GS1_DATABAR_EXPANDED.key ||
            barcodeFormat == BarcodeEncoding.RSS_EXPANDED.key ->
            Regex("\\A01(\\d{14})").find(barcodeValue)?.value?.let { extract01ApplicationIdentifier(it) } ?: barcodeValue
        else -> barcodeValue
    }

    fun extractWeight(packedString: String, barcodeValue: String): Double? {
        // barcodeValue must be exactly 310 or 320, one digit, then six digits.
        val regex = Regex("^(310|320)(\\d)(\\d{6})\$")
        val matchResult = regex.find(barcodeValue)

        if (matchResult != null) {
            val fullMatch = matchResult.value
            // The weight comes from packedString, not barcodeValue, and the divisor is 10 raised
            // to the decimal-position digit. For example, "...001250" with digit 3 gives 1.25. A
            // string shorter than six characters or non-digits throw rather than return null.
            val lastSixDigits = packedString.substring(packedString.length - 6)
            val result = lastSixDigits.toDouble() / Math.pow(10.0, matchResult.groupValues[2].toDouble())

            logger().i("Weight extracted from barcode $packedString with result: $result")
            return result
        }
        return null
    }

}
