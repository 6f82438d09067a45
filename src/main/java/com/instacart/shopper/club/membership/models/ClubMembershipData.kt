/*
 * Holds raw membership data, including the screenshot flag and an optional barcode encoding.
 */
package com.instacart.shopper.club.membership.models

data class ClubMembershipData(
    val number: String,
    val warehouseLogoUrl: String?,
    val isBlockScreenshotRequired: Boolean,
    val numberBarcodeEncoding: String?
)
