/*
 * An immutable value that holds the texts, the optional row and warning, the footer buttons and
 * the nested flows of a refund flow. It implements three flow interfaces and Parcelable, and
 * RefundFlowJsonAdapter converts it to and from JSON.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RefundFlow(
    val title: String,
    val description: String,
    val itemRow: PickingItemRow?,
    val ratingProtectionEnabled: Boolean,
    val footerWarningMessage: PickingItemWarningMessage?,
    val footerButtons: List<Button>,
    val selectReplacementOptionsFlow: SelectReplacementOptionsFlow?,
    val photoFlow: PhotoFlow?,
    val analyticsEventName: String,
) : ItemUnavailableFlow, ItemChangeFlow, ItemPartialReplacementFlow, Parcelable
