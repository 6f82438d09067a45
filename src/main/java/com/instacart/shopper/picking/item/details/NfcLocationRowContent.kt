/*
 * Draws an NFC location row by passing the row's location text and its color hex string to
 * ItemDetailsNfcLocation.
 */
package com.instacart.shopper.picking.item.details

import androidx.compose.runtime.Composable

import com.instacart.shopper.picking.item.details.models.ItemDetailsNfcLocation
import com.instacart.shopper.picking.item.details.models.ItemDetailsNfcLocationSpec

class NfcLocationRowContent(private val infoRow: InfoRow) : ColumnContent {

    @Composable
    override fun Item() {
        // The row must be an InfoRow.NfcLocationRow, or this cast throws.
        val row = infoRow as InfoRow.NfcLocationRow
        ItemDetailsNfcLocation(
            spec = ItemDetailsNfcLocationSpec(
                location = row.location,
                locationColorHex = row.locationColor,
            )
        )
    }
}
