/*
 * Composable preview lambdas, each rendering BarcodeImage at 300 by 300 with no content
 * description: a QR code with and without encoding hints, an Aztec code, and a spec whose encoding
 * string is not derived from BarcodeEncoding.
 */
package com.instacart.shopper.scan.barcode

import androidx.compose.runtime.Composable
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.data.scan.QRCodeErrorCorrectionLevel
import com.instacart.shopper.scan.toCanonicalValue

/**
 * Baseline QR preview: the encoding comes from toCanonicalValue and the hints are null.
 */
private val qrCodePreview: @Composable () -> Unit = {
    BarcodeImage(
        spec = BarcodeImageSpec(
            contentDescription = null,
            value = "9699901118834293519920017009340",
            encoding = BarcodeEncoding.QR_CODE.toCanonicalValue(),
            encodingHints = null,
            height = 300,
            width = 300
        )
    )
}

/**
 * Same payload and size as qrCodePreview but with QUALITY error correction plus a second hint
 * argument, so the two previews can be compared.
 */
private val qrCodeWithHintsPreview: @Composable () -> Unit = {
    val encodingHints = BarcodeEncodingHints(
        QRCodeErrorCorrectionLevel.QUALITY,
        3
    )
    BarcodeImage(
        spec = BarcodeImageSpec(
            contentDescription = null,
            value = "9699901118834293519920017009340",
            encoding = BarcodeEncoding.QR_CODE.toCanonicalValue(),
            encodingHints = encodingHints,
            height = 300,
            width = 300
        )
    )
}

private val aztecCodePreview: @Composable () -> Unit = {
    BarcodeImage(
        spec = BarcodeImageSpec(
            contentDescription = null,
            value = "AZTEC12345",
            encoding = BarcodeEncoding.AZTEC.toCanonicalValue(),
            encodingHints = null,
            height = 300,
            width = 300
        )
    )
}

/**
 * The encoding here is a literal string, not a canonical BarcodeEncoding value.
 */
private val invalidDataPreview: @Composable () -> Unit = {
    BarcodeImage(
        spec = BarcodeImageSpec(
            contentDescription = null,
            value = "invalid-data",
            encoding = "INVALID_ENCODING",
            encodingHints = null,
            height = 300,
            width = 300
        )
    )
}
