/*
 * ISOrderItemChange holds one requested change to an order item: the item concerned, the quantity,
 * when and by whom it was created, the kind of request and the response. Moshi decodes it from
 * JSON and the Parcelize plugin makes it Parcelable. In each enum, one constant carries the
 * project's @DefaultValue annotation. weight() turns the quantity into a weight for variable
 * items.
 */
package com.instacart.shopper.data.orderitem

import android.os.Parcelable
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.moshi.adapter.DefaultValueReportType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class ISOrderItemChange(
        @Json(name = "item") val item: ISItem,
        @Json(name = "quantity") val quantity: Double,
        @Json(name = "created_at") val createdAt: Date,
        @Json(name = "request") val request: Request,
        @Json(name = "created_by_type") val createdByType: CreatedBy,
        @Json(name = "response") var response: Response? = Response.PENDING,
        @Json(name = "validation_rules") val validationRules: List<HydraValidationRule> = emptyList()
) : Parcelable {

    enum class Response {
        @DefaultValue(reportType = DefaultValueReportType.NONE)
        PENDING,
        @Json(name = "approved") APPROVED,
        @Json(name = "rejected") REJECTED,
        @Json(name = "fulfilled") FULFILLED,
        @Json(name = "not_fulfilled") NOT_FULFILLED,
        @Json(name = "found_original_item") FOUND_ORIGINAL_ITEM
    }

    enum class Request(val value: String) {
        @DefaultValue(reportType = DefaultValueReportType.NONE)
        UNCATEGORIZED("uncategorized"),
        @Json(name = "refund_request_by_user") REFUND_REQUEST_BY_USER("refund_request_by_user"),
        @Json(name = "replacement_request_by_user") REPLACEMENT_REQUEST_BY_USER("replacement_request_by_user"),
        @Json(name = "refund_request_by_driver") REFUND_REQUEST_BY_DRIVER("refund_request_by_driver"),
        @Json(name = "replacement_request_by_driver") REPLACEMENT_REQUEST_BY_DRIVER("replacement_request_by_driver")
    }

    enum class ChangeStatus {
        @Json(name = "NONE")
        @DefaultValue
        NONE,
        @Json(name = "USER_RESPONSE_PENDING") USER_RESPONSE_PENDING,
        @Json(name = "SHOPPER_RESPONSE_PENDING") SHOPPER_RESPONSE_PENDING,
        @Json(name = "COMPLETED") COMPLETED
    }

    enum class CreatedBy {
        @DefaultValue(reportType = DefaultValueReportType.NONE)
        UNKNOWN,
        @Json(name = "Driver") Driver,
        @Json(name = "User") User
    }

    /**
     * For a variable item, quantity 3 with parWeight 0.5 gives 1.5. A zero parWeight, or any other
     * kind of item, returns the quantity unchanged.
     */
    fun weight(): Double {
        return if (item.isVariableItem() && item.parWeight != 0.0) {
            quantity * item.parWeight
        } else {
            quantity
        }
    }
}
