/*
 * Holds the type, label and sheet texts of one detrimental action, read from JSON through Moshi
 * and passed between Android components as a Parcelable. Every property defaults to null, so a
 * JSON object that carries any subset of the six fields, or none of them, still yields an
 * instance.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class DetrimentalAction(
        @Json(name = "action_type")
        val actionType: ActionType? = null,

        @Json(name = "action_label")
        val actionLabel: String? = null,

        @Json(name = "action_sheet_title")
        val actionSheetTitle: String? = null,

        @Json(name = "action_sheet_body")
        val actionSheetBody: String? = null,

        @Json(name = "action_sheet_button_primary")
        val actionSheetButtonPrimary: String? = null,

        @Json(name = "action_sheet_button_secondary")
        val actionSheetButtonSecondary: String? = null,
) : Parcelable {

    enum class ActionType {
        @Json(name = "marqeta_fallback")
        MARQETA_FALLBACK,

        @Json(name = "customer_support")
        CUSTOMER_SUPPORT,

        @DefaultValue UNKNOWN,
    }
}
