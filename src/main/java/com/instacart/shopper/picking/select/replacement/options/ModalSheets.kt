/*
 * Builds the sheet shown when a scanned barcode is not found. It is an information sheet with a
 * title, a description and a try-again button, turned into a SheetDelegate for the caller to show.
 */
package com.instacart.shopper.picking.select.replacement.options

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec.Button
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.InformationSheet
import com.instacart.design.compose.organisms.specs.SheetSpec.StandardSheet.InformationSheet.InformationButton
import com.instacart.shopper.core.utils.android.R as CommonR
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate

internal fun noBarcodeFoundSheetDelegate(onClick: () -> Unit): SheetDelegate {
    // Only the primary button is set, so the sheet shows a single button.
    return InformationSheet(
        title = ResourceText(resource = R.string.barcode_not_found),
        description = ResourceText(resource = R.string.barcode_not_found_description),
        primaryButton = InformationButton(
            button = Button(
                text = ResourceText(resource = CommonR.string.text_try_again),
                loading = false,
                onClick = onClick
            )
        ),
        onDismissRequest = onClick
    ).toSheetDelegate()
}
