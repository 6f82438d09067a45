package com.instacart.shopper.core.utils.android.dynamic

import android.os.Parcelable
import androidx.annotation.StringRes
import com.instacart.shopper.core.utils.android.R
import kotlinx.parcelize.Parcelize

/**
 * A dynamic feature module the loader can install. [name] is the split's module name,
 * [userFriendlyName] the label shown while it installs (the name when null) and [showStatus]
 * whether the loader draws the install progress.
 */
sealed class DynamicModule(
    val name: String,
    @StringRes val userFriendlyName: Int?,
    val showStatus: Boolean,
) : Parcelable {

    /** The new shopper onboarding flow; installs without a status row. */
    @Parcelize
    class Onboarding : DynamicModule(name = "onboarding", userFriendlyName = null, showStatus = false)

    /** Receipt OCR, optionally with the install status shown. */
    @Parcelize
    class ReceiptOcrWithStatus(private val status: Boolean) :
        DynamicModule(name = "receipt_ocr", userFriendlyName = R.string.dynamic_module_receipt_ocr, showStatus = status)
}
