package com.instacart.shopper.checkout.shop2bag

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.checkout.shop2bag.impl.R

/**
 * The confirmed scan state a tracking card's footer shows: its icon, tint and label.
 */
enum class Shop2BagScanStatus(val icon: Icons, val color: ColorSpec, val labelResId: Int) {
    SCANNED(Icons.Approved, ColorSpec.SystemSuccessRegular, R.string.barcode_scan_status_scanned),
    SKIPPED(Icons.Issue, ColorSpec.SystemGrayscale60, R.string.barcode_scan_status_skipped),
}
