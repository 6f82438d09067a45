/*
 * Bundles the display model for the club membership screen: the card, the timestamp, the shopper
 * and the bottom button. The logo URL, barcode, avatar URL and description may each be null.
 */
package com.instacart.shopper.club.membership.models

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec

data class ClubMembership(
    val card: Card,
    val timestamp: Timestamp,
    val shopper: Shopper,
    val bottomButton: ButtonSpec
) {
    data class Card(
        val number: ValueText,
        val warehouseLogoUrl: String?,
        val barcodeSpec: BarcodeSpec?
    )

    data class Timestamp(
        val shortDateAndTime: ValueText
    )

    data class Shopper(
        val name: ValueText,
        val avatarUrl: String?,
        val description: ValueText?
    )
}
