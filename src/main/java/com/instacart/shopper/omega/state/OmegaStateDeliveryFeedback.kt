/*
 * Holds the state for the delivery feedback screen, which Moshi's generated adapters read from
 * JSON and Parcelize lets Android components pass between them. The outer state hands its id,
 * type, meta and events to OmegaState. The meta carries batch, delivery, warehouse and work-unit
 * ids plus a survey. The survey nests sections of options, and each option is tagged with a
 * QuestionType.
 */
package com.instacart.shopper.omega.state

import android.os.Parcelable

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.OmegaState.Move
import com.instacart.shopper.omega.OmegaState.MoveType
import com.instacart.shopper.omega.OmegaState.Screen
import com.instacart.shopper.omega.OmegaState.Type
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWorkUnits
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The JSON "screen" value is read into _screen, but the superclass always receives
 * Screen.DeliveryFeedback, so the screen OmegaState holds never depends on the parsed value.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OmegaStateDeliveryFeedback(
        @Json(name = "id")
        val _id: String,
        @Json(name = "type")
        val _type: Type,
        @Json(name = "screen")
        val _screen: Screen?,
        @Json(name = "events")
        val _events: Map<MoveType, List<Move>>,
        @Json(name = "meta")
        val _meta: MetaFeedback
) : OmegaState<OmegaStateDeliveryFeedback.MetaFeedback>(_id, _type, _meta, _events, Screen.DeliveryFeedback) {

    /**
     * Every field has a default, so a missing JSON key yields empty id lists, null warehouse ids,
     * an empty customer name and an empty FeedbackSurvey. workUnitIds is nullable yet defaults to
     * an empty list, so it is null only when the JSON holds an explicit null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class MetaFeedback(
            @Json(name = "batch_ids")
            override val batchIds: List<Long> = listOf(),
            @Json(name = "order_delivery_ids")
            override val orderDeliveryIds: List<Long> = listOf(),
            @Json(name = "warehouse_location_id")
            override val warehouseLocationId: Long? = null,
            @Json(name = "warehouse_id")
            override val warehouseId: Long? = null,
            @Json(name = "ordered_work_unit_ids")
            override val workUnitIds: List<Long>? = listOf(),
            @Json(name = "readable_customer_name")
            val readableCustomerName: String = "",
            @Json(name = "delivery_feedback_survey")
            val feedbackSurvey: FeedbackSurvey = FeedbackSurvey()
    ) : OmegaMeta, OmegaMetaWithDeliveries, OmegaMetaWithWorkUnits, OmegaMetaWithWarehouse, Parcelable

    /**
     * All defaults allow a survey to be built from an empty object. For example, a payload without
     * "version" gives version -1, and subtitle falls back to an empty string, not null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FeedbackSurvey(
        @Json(name = "version")
        val version: Int = -1,
        @Json(name = "title")
        val title: String = "",
        @Json(name = "subtitle")
        val subtitle: String? = "",
        @Json(name = "report_safety_issue_text")
        val reportSafetyIssueText: String = "",
        @Json(name = "report_safety_issue_deeplink")
        val reportSafetyIssueDeeplink: String = "",
        @Json(name = "survey_sections")
        val surveySections: List<SurveySection> = listOf(),
        @Json(name = "submit_button_title")
        val submitButtonTitle: String = ""
    ) : Parcelable

    /**
     * Neither field has a default or is nullable, so the generated adapter throws if title or
     * feedback_options is absent or null.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class SurveySection(
        @Json(name = "title")
        val title: String,
        @Json(name = "feedback_options")
        val feedbackOptions: List<FeedBackOptions>,
    ) : Parcelable

    /**
     * The id, questionType and displayText fields are required and non-null. The nullable fields
     * have no defaults and come out null when their keys are absent.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FeedBackOptions(
        @Json(name = "id")
        val id: String,
        @Json(name = "question_type")
        val questionType: QuestionType ,
        @Json(name = "display_text")
        val displayText: String,
        @Json(name = "sub_display_text")
        val subDisplayText: String?,
        @Json(name = "placeholder_text")
        val placeholderText: String?,
        @Json(name = "single_choice_options")
        val singleChoiceOptions: List<String>?,
        @Json(name = "activates_block_customer_flow")
        val activatesBlockCustomerFlow: Boolean?,
        @Json(name = "description_text")
        val descriptionText: String?,
    ) : Parcelable

    enum class QuestionType {
        @Json(name = "single_line_text")
        SINGLE_LINE_TEXT,
        @Json(name = "multiple_line_text")
        MULTI_LINE_TEXT,
        @Json(name = "single_choice")
        SINGLE_CHOICE_OPTION,
        @DefaultValue
        @Json(name = "no_additional_details")
        NO_ADDITIONAL_DETAILS
    }
}
