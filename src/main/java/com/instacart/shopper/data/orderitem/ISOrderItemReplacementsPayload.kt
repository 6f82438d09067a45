/*
 * Holds one order item's replacement data as decoded from JSON: refund flags, customer preferences
 * and three ranked lists of candidate items. Each field defaults to zero, false or empty, so
 * missing keys still yield a usable object. It can be passed between Android components as a
 * Parcelable or Serializable.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ISOrderItemReplacementsPayload(
    val shopperOrderItemId: Long = 0,
    @Json(name = "recommend_refund") val recommendRefund: Boolean = false,
    @Json(name = "enforce_refund") val enforceRefund: Boolean = false,
    @Json(name = "customer_replacement_item_preferences") val customerReplacementItemPreferences: List<String> = emptyList(),
    @Json(name = "customer_selected_replacements") val customerSelectedReplacements: List<ReplacementItem> = emptyList(),
    @Json(name = "high_confidence_replacements") val highConfidenceReplacements: List<ReplacementItem> = emptyList(),
    @Json(name = "low_confidence_replacements") val lowConfidenceReplacements: List<ReplacementItem> = emptyList(),
    @Json(name = "replacements_created_successfully") val replacementsCreatedSuccessfully: Boolean = false
) : Serializable, Parcelable {
    
    /**
     * Customer-selected items come first, then high-confidence, then low-confidence, and a new
     * list is built on every read.
     */
    val allReplacements: List<ReplacementItem>
        get() = customerSelectedReplacements + highConfidenceReplacements + lowConfidenceReplacements
    
    val suggestedReplacements: List<ReplacementItem>
        get() = highConfidenceReplacements + lowConfidenceReplacements
}
