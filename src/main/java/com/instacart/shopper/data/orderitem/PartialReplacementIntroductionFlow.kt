/*
 * Immutable data holder that Moshi can build from JSON and that Parcelize lets Android pass
 * between components; JSON may omit only the two nullable properties.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PartialReplacementIntroductionFlow(
    val title: List<CompositeTextPart>,
    val partialReplacementInformation: List<CompositeTextPart>,
    val quantityScoreMessage: PickingItemWarningMessage?,
    val itemRow: PickingItemRow?,
    val buttons: List<Button>,
    val analyticsEventName: String,
) : ItemPartialReplacementFlow, Parcelable
