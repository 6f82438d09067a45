/*
 * Turns a barcode string into a bitmap using ZXing's MultiFormatWriter. encodeAsBitmap is the
 * entry point: it rejects null or empty input, calls encode, and for UPC-E retries as EAN-8 when
 * the first attempt returns null. encode builds a hint map for each format, maps the app's
 * BarcodeEncoding onto a ZXing BarcodeFormat, and paints the returned bit matrix pixel by pixel.
 * Both methods log failures, through a team logger when a codeowner is set and TimberLogger
 * otherwise, and return null instead of throwing.
 */
package com.instacart.shopper.scan.barcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.data.scan.QRCodeErrorCorrectionLevel
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.toCanonicalValue

class BarcodeImageEncoderImpl {

    /**
     * Created on first use and reused for every encode call on this instance.
     */
    private val writer: MultiFormatWriter by lazy { MultiFormatWriter() }

    /**
     * Returns null for a null barcode or when ZXing rejects the input; width and height go to the
     * writer as the requested size, and color paints the set modules.
     */
    fun encode(
        width: Int,
        height: Int,
        color: Int,
        encoding: BarcodeEncoding,
        hints: BarcodeEncodingHints?,
        barcode: String?,
    ): Bitmap? {
        // Besides the null check, the length is used only for the Aztec size threshold below.
        val len = barcode?.length ?: return null
        // Hints depend on the format: PDF-417 gets none, QR takes an optional version and error
        // correction level from the caller plus UTF-8, and the remaining formats get UTF-8 only.
        val barcodeFormatHint: Map<EncodeHintType, Any> = when (encoding) {
            BarcodeEncoding.PDF_417 -> emptyMap()
            BarcodeEncoding.QR_CODE -> buildMap {
                // The version is passed as a string, so 5 becomes "5"; a null hints object or a
                // null field leaves the key out.
                hints?.qrCodeVersion?.let { this[EncodeHintType.QR_VERSION] = it.toString() }
                hints?.qrCodeErrorCorrectionLevel?.let {
                    this[EncodeHintType.ERROR_CORRECTION] = when (it) {
                        QRCodeErrorCorrectionLevel.LOW -> ErrorCorrectionLevel.L
                        QRCodeErrorCorrectionLevel.MEDIUM -> ErrorCorrectionLevel.M
                        QRCodeErrorCorrectionLevel.QUALITY -> ErrorCorrectionLevel.Q
                        QRCodeErrorCorrectionLevel.HIGH_QUALITY -> ErrorCorrectionLevel.H
                        // An UNKNOWN level falls back to the lowest level, L, the same as LOW.
                        QRCodeErrorCorrectionLevel.UNKNOWN -> ErrorCorrectionLevel.L
                    }
                }
                this[EncodeHintType.CHARACTER_SET] = "UTF-8"
            }
            // GS1 QR is drawn as a plain QR code with the GS1 flag set, so its hints carry no
            // character set.
            BarcodeEncoding.GS1_QR_CODE -> mapOf(EncodeHintType.GS1_FORMAT to true.toString())
            // For example, a 2301-character payload gets the hint, while a 2300-character one gets
            // an empty map.
            BarcodeEncoding.AZTEC -> {
                // Long Aztec payloads get an explicit error correction percentage
                if (len > 2300) mapOf(EncodeHintType.ERROR_CORRECTION to 26) else emptyMap()
            }
            BarcodeEncoding.UPC_E -> {
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            }
            else -> {
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            }
        }

        try {
            val bitMatrix = writer.encode(
                barcode,
                when (encoding) {
                    // UNKNOWN throws inside the try, so the catch below logs it and the method
                    // returns null.
                    BarcodeEncoding.UNKNOWN -> throw IllegalArgumentException("Unknown BarcodeEncoding")
                    BarcodeEncoding.QR_CODE -> BarcodeFormat.QR_CODE
                    BarcodeEncoding.AZTEC -> BarcodeFormat.AZTEC
                    BarcodeEncoding.CODABAR -> BarcodeFormat.CODABAR
                    BarcodeEncoding.CODE_39 -> BarcodeFormat.CODE_39
                    BarcodeEncoding.CODE_93 -> BarcodeFormat.CODE_93
                    BarcodeEncoding.CODE_128 -> BarcodeFormat.CODE_128
                    BarcodeEncoding.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
                    BarcodeEncoding.RSS_14 -> BarcodeFormat.RSS_14
                    BarcodeEncoding.RSS_EXPANDED -> BarcodeFormat.RSS_EXPANDED
                    BarcodeEncoding.UPC_A -> BarcodeFormat.UPC_A
                    BarcodeEncoding.UPC_E -> BarcodeFormat.UPC_E
                    BarcodeEncoding.UPC_EAN_EXTENSION -> BarcodeFormat.UPC_EAN_EXTENSION
                    BarcodeEncoding.EAN_8 -> BarcodeFormat.EAN_8
                    BarcodeEncoding.EAN_13 -> BarcodeFormat.EAN_13
                    BarcodeEncoding.ITF -> BarcodeFormat.ITF
                    BarcodeEncoding.PDF_417 -> BarcodeFormat.PDF_417
                    BarcodeEncoding.MAXICODE -> BarcodeFormat.MAXICODE
                    BarcodeEncoding.GS1_QR_CODE -> BarcodeFormat.QR_CODE
                    // GS1 and Code 25 variants reuse ZXing formats: GS1 DataBar and DataBar
                    // Limited both become RSS_14, DataBar Expanded becomes RSS_EXPANDED, and
                    // interleaved 2 of 5 becomes ITF.
                    BarcodeEncoding.GS1_DATABAR -> BarcodeFormat.RSS_14
                    BarcodeEncoding.GS1_DATABAR_EXPANDED -> BarcodeFormat.RSS_EXPANDED
                    BarcodeEncoding.GS1_DATABAR_LIMITED -> BarcodeFormat.RSS_14
                    BarcodeEncoding.CODE_25_INTERLEAVED -> BarcodeFormat.ITF
                },
                width,
                height,
                barcodeFormatHint
            )

            // The bitmap takes its size from the matrix, not from the requested width and height,
            // and RGB_565 stores no alpha.
            val scaledBitmap = Bitmap.createBitmap(
                bitMatrix.width, bitMatrix.height, Bitmap.Config.RGB_565
            )

            val colorWhite = Color.WHITE
            scaledBitmap.eraseColor(colorWhite)
            for (ix in 0 until scaledBitmap.width) {
                for (iy in 0 until scaledBitmap.height) {
                    // Set modules get the caller's color and clear ones get white; ix is the
                    // column and iy the row.
                    scaledBitmap.setPixel(ix, iy, if (bitMatrix[ix, iy]) color else colorWhite)
                }
            }
            return scaledBitmap
        } catch (e: Exception) {
            val team = Codeowner_sharedshopper_scanpublic.CODEOWNER
            // The team logger is used when a codeowner is set, otherwise the plain TimberLogger.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(e, "Could not generate $encoding barcode for string [$barcode]")
            return null
        }
    }

    /**
     * @param [barcodeEncoding] [BarcodeEncoding] to render barcode as.
     * @param [barcode] String representing barcode.
     * @param [encodingHints] the encoding hints for document specific formats
     *
     * It is important to note that it is up to the caller to know which types of barcodes are supported and
     * which have hints in [BarcodeEncodingHints]. Though [MultiFormatWriter] encoding does support many of the differen
     * types we have here, it may not be supported by this implementation. It is up to the caller to do the checking.
     */
    fun encodeAsBitmap(
        width: Int,
        height: Int,
        color: Int,
        barcodeEncoding: BarcodeEncoding,
        encodingHints: BarcodeEncodingHints?,
        barcode: String?,
    ): Bitmap? {
        // Computed before the try so that the catch can log the format name.
        val value = barcodeEncoding.toCanonicalValue()
        try {
            // Empty strings are rejected here, so encode only sees non-empty text, and nothing is
            // logged in this case.
            if (barcode.isNullOrEmpty()) {
                return null
            }

            val bitmap = encode(
                width = width,
                height = height,
                color = color,
                encoding = barcodeEncoding,
                hints = encodingHints,
                barcode = barcode
            )
            if (bitmap != null) {
                return bitmap
            } else {
                // Only UPC-E gets a second try. The EAN-8 attempt reuses the same text and hints,
                // and encode builds the UTF-8 hint map for it; its result, null or not, is
                // returned as is.
                if (barcodeEncoding == BarcodeEncoding.UPC_E) {
                    // Fall back to EAN-8 when the UPC-E image could not be generated
                    val upcEAN8 = encode(
                        width = width,
                        height = height,
                        color = color,
                        encoding = BarcodeEncoding.EAN_8,
                        hints = encodingHints,
                        barcode = barcode
                    )
                    return upcEAN8
                }
            }
        } catch (e: Exception) {
            val team = Codeowner_sharedshopper_scanpublic.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.w(
                "barcode encoding failed",
                LogValue("format", value),
                LogValue("barcode", barcode),
                LogValue("error_reason_message", e.message.orEmpty())
            )
        }
        // Reached for a null result from a format other than UPC-E, or after a caught exception.
        return null
    }
}
