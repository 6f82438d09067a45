/*
 * Describes one barcode for BarcodeImage to draw: its value, encoding string, optional hints,
 * pixel size, color, scaling, an error slot and load callbacks. The secondary constructor takes a
 * BarcodeEncoding, maps it to its canonical string and defaults the size to 500 by 500.
 * BarcodeErrorSpec is a ContentSlot that, when composed, logs an encoding-failure warning and lays
 * out a title over a message.
 */
package com.instacart.shopper.scan.barcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.scan.toCanonicalValue

/**
 * The errorSpec default can use encoding and value because Kotlin evaluates default arguments
 * after the parameters before them are bound.
 */
data class BarcodeImageSpec(
    val value: String,
    val encoding: String?,
    val encodingHints: BarcodeEncodingHints?,
    val contentDescription: ResourceText?,
    val height: Int,
    val width: Int,
    // Opaque black (ARGB)
    val barcodeColor: Int = -16777216,
    val errorSpec: ContentSlot? = barcodeErrorSpec(encoding, value),
    val contentScale: ContentScale = ContentScale.Fit,
    val barcodeListener: BarcodeListener? = null
) {
    /**
     * The stored encoding is encoding.toCanonicalValue(), but the default error spec is built from
     * encoding.key, so the two strings can differ. errorSpecEncodingHints is passed through
     * unchanged as encodingHints.
     */
    constructor(
        value: String,
        contentDescription: ResourceText?,
        encoding: BarcodeEncoding,
        errorSpecEncodingHints: BarcodeEncodingHints?,
        height: Int = 500,
        width: Int = 500,
        errorSpec: BarcodeErrorSpec = barcodeErrorSpec(encoding.key, value),
        contentScale: ContentScale = ContentScale.Fit,
        barcodeListener: BarcodeListener? = null
    ) : this(
        value = value,
        encoding = encoding.toCanonicalValue(),
        encodingHints = errorSpecEncodingHints,
        contentDescription = contentDescription,
        height = height,
        width = width,
        errorSpec = errorSpec,
        contentScale = contentScale,
        barcodeListener = barcodeListener
    )

    /**
     * Both callbacks default to null, so a caller can observe success, failure, either or neither.
     */
    data class BarcodeListener(
        val onBarcodeLoadedSuccessfully: (() -> Unit)? = null,
        val onBarcodeFailed: (() -> Unit)? = null
    )

    data class BarcodeErrorSpec(
        val title: ResourceText,
        val message: ResourceTextWithFormatArgs,
        val encoding: String?,
        val barcode: String?
    ) : ContentSlot {
        @Composable
        override fun BoxScope.Content() {
            // Log through the owning team's logger when one is registered
            val team = Codeowner_sharedshopper_scanpublic.CODEOWNER
            // Picks the team logger only when CODEOWNER is non-null. The !! then requires
            // teamTimberLoggers to hold that team, or it throws.
            val logger: Logger = if (team != null) {
                teamTimberLoggers[team]!!
            } else {
                TimberLogger
            }
            // Runs on every composition of this slot. A null encoding prints as null through the
            // string template, matching the explicit fallback for barcode.
            logger.w("barcode encoding failed", LogValue("format", "$encoding"), LogValue("barcode", "${barcode ?: "null"}"))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(Keyline),
                    style = TextStyleSpec.BodyEmphasized
                )
                // Only the message is capped at two lines; the title wraps freely.
                Text(
                    text = message,
                    modifier = Modifier.padding(Keyline),
                    style = TextStyleSpec.BodyRegular,
                    maxLines = 2
                )
            }
        }
    }
}
