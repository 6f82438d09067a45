/*
 * Each scan tab carries the string resource for its label. PASSPORT takes its label from the data
 * module's resources.
 */
package com.instacart.shopper.license.capture.scan

import androidx.annotation.StringRes
import com.instacart.shopper.license.capture.impl.R

enum class LicenseScanTabEntry(
    @StringRes val labelResId: Int,
) {
    ID(R.string.is_id),
    PASSPORT(com.instacart.shopper.data.R.string.is_identification_passport)
}
