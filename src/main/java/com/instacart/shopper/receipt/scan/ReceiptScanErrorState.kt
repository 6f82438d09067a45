/*
 * Describes an error dialog through string resource ids, with the cancel label defaulting to
 * is_cancel and an optional event for the OK action.
 */
package com.instacart.shopper.receipt.scan

import androidx.annotation.StringRes
import com.telvaren.coreui.R

data class ReceiptScanErrorState(
    @StringRes val titleResId: Int,
    @StringRes val messageResId: Int,
    @StringRes val cancelTextResId: Int = R.string.is_cancel,
    val okClickEvent: ReceiptScanEvent? = null
)
