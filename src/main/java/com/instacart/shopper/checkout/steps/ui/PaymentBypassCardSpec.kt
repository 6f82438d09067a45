/*
 * Holds the inputs for the barcode card: a display string, a factory that produces BarcodeMeta on
 * demand, optional status content, an optional CantScanSpec row and an optional barcode listener.
 * The card checks each nullable field to decide whether that part is drawn.
 */
package com.instacart.shopper.checkout.steps.ui

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.scan.barcode.BarcodeImageSpec

data class PaymentBypassCardSpec(
        val barcodeDisplayValue: String?,
        val barcodeMetaFactory: PaymentBypassBarcodeMetaFactory,
        val statusContent: PaymentBypassStatusSlot?,
        val cantScanSpec: CantScanSpec?,
        val barcodeListener: BarcodeImageSpec.BarcodeListener?
) {
        data class BarcodeMeta(
            val widthPixelInt: Int,
            val heightPixelInt: Int,
            val encoding: BarcodeEncoding,
            val encodingHints: BarcodeEncodingHints?,
            val encodedValue: String,
        ) {
            // Hash and text form list the fields encoding-first.
            override fun hashCode(): Int {
                // Each field is folded in by multiplying by 31 and adding its hash, and null hints
                // add 0. All five fields compared by the generated equals are covered, so equal
                // instances hash equally.
                var result = encoding.hashCode()
                result = result * 31 + encodedValue.hashCode()
                result = result * 31 + (encodingHints?.hashCode() ?: 0)
                result = result * 31 + widthPixelInt.hashCode()
                result = result * 31 + heightPixelInt.hashCode()
                return result
            }

            override fun toString(): String =
                "BarcodeMeta(encoding=$encoding, encodedValue=$encodedValue, encodingHints=$encodingHints, " +
                    "widthPixelInt=$widthPixelInt, heightPixelInt=$heightPixelInt)"
        }

        /**
         * isVisible lets a caller keep the spec but hide the row, while onCantScan is the click
         * handler for the row's leading label.
         */
        data class CantScanSpec(
                val text: TextSpec,
                val onCantScan: () -> Unit,
                val isVisible: Boolean
        )
}
