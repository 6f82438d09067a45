package com.instacart.shopper.checkout.step_models

import androidx.annotation.StringRes
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.checkout.impl.R

/**
 * Where the QR scan of the checkout step stands: the status row's label, and its icon in the
 * status's color (no icon while the scan is processing).
 */
enum class QRScanCompleteStatus(
    @StringRes val labelResId: Int,
    val icon: IconSlot?,
    val color: ColorSpec,
) {
    SUCCESS(R.string.is_checkout_qrScan_success, Icons.Confirm, ColorSpec.SystemSuccessRegular),
    SKIPPED(R.string.is_checkout_qrScan_skipped, Icons.Issue, ColorSpec.SystemGrayscale60),
    PROCESSING(R.string.is_processing, null, ColorSpec.SystemGrayscale60),
}
