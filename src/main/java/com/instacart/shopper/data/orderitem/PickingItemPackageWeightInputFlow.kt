/*
 * Describes the package-weight input step: the screen content in view and the analyticsEventName
 * string. Moshi reads and writes it and its nested view through dedicated adapters, and both are
 * Parcelable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PickingItemPackageWeightInputFlow(
    val view: PackageWeightInputView?,
    val analyticsEventName: String
) : ItemMultiScanFlow, Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class PackageWeightInputView(
        val title: List<CompositeTextPart>,
        val headerTitle: IDSTextEntity?,
        val headerSubtitle: IDSTextEntity?,
        val footer: Button?
    ) : Parcelable
}
