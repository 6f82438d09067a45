/*
 * Defines the contract for condition checkers: given the current state, another state, a condition
 * name and optional move arguments, return whether the condition holds or throw
 * OmegaCheckException. MoveArguments carries the optional payload of a move and maps to JSON keys
 * through Moshi. The top-level MoveArguments function is a shortcut that fills in only the
 * delivery identifiers.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.OmegaCheckException
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

interface OmegaConditionChecker {
    @Throws(OmegaCheckException::class)
    fun check(
        state: OmegaState<*>,
        otherState: OmegaState<*>,
        name: OmegaCondition.Name,
        arguments: MoveArguments?,
    ): Boolean

    /**
     * Every field is nullable and defaults to null, so any subset of keys may appear. The keys mix
     * camelCase (batchId, orderDeliveryId) with snake_case, and locations maps to
     * bagCollectionLocations. Renaming a key therefore means changing the matching strings in the
     * JSON adapter too.
     */
    @JsonClass(generateAdapter = true)
    data class MoveArguments(
        @Json(name = "batchId")
        val batchId: Long? = null,
        @Json(name = "orderDeliveryId")
        val orderDeliveryId: Long? = null,
        @Json(name = "order_delivery_ids")
        val orderDeliveryIds: List<Long>? = null,
        @Json(name = "location_code")
        val locationCode: String? = null,
        @Json(name = "quantity")
        val quantity: Int? = null,
        @Json(name = "barcodes")
        val barcodes: List<ScannedBarcode>? = null,
        @Json(name = "locations")
        val bagCollectionLocations: List<BagCollectionLocation>? = null,
        @Json(name = "selected_option_key")
        val selectedOptionKey: String? = null,
        @Json(name = "delivery_feedback_survey")
        val deliveryFeedbackSurvey: DeliveryFeedbackSurvey? = null,
        @Json(name = "subject_id")
        val subjectId: String? = null,
        @Json(name = "barcode")
        val barcode: String? = null,
        @Json(name = "feature_id")
        val featureId: Long? = null,
        @Json(name = "weights")
        val weights: List<Double>? = null,
        @Json(name = "return_reason")
        val returnReason: String? = null,
    )
}

/**
 * Builds [OmegaConditionChecker.MoveArguments] carrying only order delivery identifiers.
 */
fun MoveArguments(
    orderDeliveryId: Long? = null,
    orderDeliveryIds: List<Long>? = null,
): OmegaConditionChecker.MoveArguments =
    OmegaConditionChecker.MoveArguments(orderDeliveryId = orderDeliveryId, orderDeliveryIds = orderDeliveryIds)
