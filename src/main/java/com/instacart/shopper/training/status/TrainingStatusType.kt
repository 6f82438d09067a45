/*
 * Names the two training kinds; the view model picks its endpoint and help page by this value.
 */
package com.instacart.shopper.training.status

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class TrainingStatusType : Parcelable {
    SAFETY, COMPLIANCE
}
