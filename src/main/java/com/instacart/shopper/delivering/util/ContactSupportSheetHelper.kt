/*
 * Builds the bottom sheet shown when a shopper asks for support. It is a fixed information sheet
 * whose artwork, title and description come from resources, with two buttons wired to the caller's
 * callbacks, wrapped as a SheetDelegate for display.
 */
package com.instacart.shopper.delivering.util

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.core.utils.android.R as ResR
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage

/**
 * A null onClose passes no close handler. Go back is the
 * secondary action and contact support the primary one.
 */
internal fun createContactSupportSheet(
  onGoBack: () -> Unit,
  onContactSupport: () -> Unit,
  onClose: (() -> Unit)?,
): SheetDelegate {
  // The title and the primary button reuse the same string resource. Both buttons are created with
  // loading false, so neither shows progress, and the dismiss request goes to onClose.
  return SheetSpec.StandardSheet.InformationSheet(
    title = ResourceText(R.string.contact_support_sheet_contact_support),
    description = ResourceText(R.string.contact_support_sheet_description),
    artwork = ResourceImage(R.drawable.get_help),
    onDismissRequest = onClose,
    closeButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
      SheetSpec.Button(
        text = ResourceText(ResR.string.go_back),
        onClick = onGoBack,
        loading = false
      )
    ),
    primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
      SheetSpec.Button(
        text = ResourceText(R.string.contact_support_sheet_contact_support),
        onClick = onContactSupport,
        loading = false
      ),
      type = ButtonType.Primary
    )
  ).toSheetDelegate()
}
