/*
 * A sealed set of row shapes for the item details screen. A consumer can match on it exhaustively:
 * icon with text, location title with optional subtitle, NFC location with its color string, or
 * translated text.
 */
package com.instacart.shopper.picking.item.details

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.delivery.translation.TranslatedTextSpec

sealed class InfoRow {
  data class IconRow(val icon: IconSlot, val text: String) : InfoRow()
  data class LocationRow(val title: ValueText, val subtitle: ResourceText?) : InfoRow()
  data class NfcLocationRow(
      val location: String,
      val locationColor: String,
  ) : InfoRow()

  data class TranslatedTextRow(val spec: TranslatedTextSpec) : InfoRow()
}
