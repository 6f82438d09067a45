/*
 * Describes a barcode-not-found flow: an optional view holding title, subtitle and footer buttons,
 * plus a required analytics event name.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PickingItemBarcodeNotFoundFlow(
    val view: BarcodeNotFoundView?,
    val analyticsEventName: String
) : ItemMultiScanFlow, Parcelable {
    /**
     * The footer list is non-null, while title and subtitle may be absent.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class BarcodeNotFoundView(
        val title: String?,
        val subtitle: String?,
        val footer: List<Button>
    ) : Parcelable
}
