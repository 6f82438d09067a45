/*
 * Parcelable holder for a screen's titles, item row, replacement texts and footer button. Every
 * field may be null except analyticsEventName, and Moshi generates its JSON adapter.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RefundWithOptionsFlow(
    val title: String?,
    val description: String?,
    val itemRefundSectionTitle: String?,
    val itemRow: PickingItemRow?,
    val replacementOptionsSectionTitle: String?,
    val changeReplacementOptionsButtonTitle: String?,
    val footer: Button?,
    val analyticsEventName: String
) : Parcelable
