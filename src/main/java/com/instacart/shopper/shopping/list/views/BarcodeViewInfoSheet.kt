/*
 * Builds an information sheet that shows a pickup barcode. The title is formatted with the pickup
 * name, the description with the barcode's display value, and the image area renders the barcode
 * through BarcodeImage. The finished spec is converted to a SheetDelegate and returned to the
 * caller.
 */
package com.instacart.shopper.shopping.list.views

import com.instacart.design.compose.atoms.asContentSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.ISTrackingBarcode
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.scan.barcode.BarcodeImage
import com.instacart.shopper.scan.barcode.BarcodeImageSpec
import com.instacart.shopper.shopping.list.impl.R

fun showBarcodeViewInfoSheet(
    barcode: ISTrackingBarcode,
    pickupName: String
): SheetDelegate {
    // Missing barcode data does not block the sheet: a null encodedValue becomes an empty string,
    // a null encoding falls back to QR_CODE, and encodingHints pass through unchanged. The Close
    // button's action and onDismiss run no code of their own.
    return SheetSpec.StandardSheet.InformationSheet(
        title = ResourceTextWithFormatArgs(
            R.string.is_picking_pickupBarcode_label,
            listOf(pickupName)
        ),
        description = ResourceTextWithFormatArgs(
            R.string.sl_pickup_barcode_id_label,
            listOf(barcode.displayValue)
        ),
        secondaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
            SheetSpec.Button(
                ResourceText(com.instacart.shopper.core.utils.android.R.string.text_close),
                {
                    // no-op
                },
                false
            )
        ),
        image = BarcodeImageSpec(
            barcode.encodedValue ?: "",
            null,
            barcode.encoding ?: BarcodeEncoding.QR_CODE,
            barcode.encodingHints
        )
            .asContentSlot {
                // it is the BarcodeImageSpec built above, which asContentSlot hands to this
                // content lambda.
                BarcodeImage(it)
            },
        onDismiss = {
            // no-op
        }
    )
        .toSheetDelegate()
}
