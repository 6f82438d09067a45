/*
 * Holds the JSON payload of one signup step, decoded by Moshi: a few plain strings and a flag,
 * plus optional content blocks that each map a snake_case key to its own model type. Every
 * property is nullable with a default, so a payload carrying only some keys still decodes and the
 * rest stay null.
 */
package com.telvaren.onboarding.model

import com.instacart.shopper.onboarding.walkthrough.WalkthroughData
import com.telvaren.onboarding.ui.handoff.HandoffContent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter applies the constructor defaults for keys absent from the JSON, so a
 * missing requires_auth_token becomes false while an explicit null stays null, and readers must
 * handle both. Some Kotlin names differ from their keys, for example select_role_content maps to
 * roleSelectionContentV2 and identity_verification_data maps to identifyVerificationData.
 */
@JsonClass(generateAdapter = true)
data class ISSignupStepData(
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "requires_auth_token")
    val requiresAuthToken: Boolean? = false,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "image_url")
    val imageUrl: String? = null,
    @Json(name = "role_selection_content")
    val roleSelectionContent: ISRoleSelectionContent? = null,
    @Json(name = "select_role_content")
    val roleSelectionContentV2: RoleSelectionContentV2? = null,
    @Json(name = "role_requirements_confirm_content")
    val confirmRoleRequirementsContent: ConfirmRoleRequirementsContent? = null,
    @Json(name = "waitlist_content")
    val waitlistContent: ISWaitlistContent? = null,
    @Json(name = "message_cta_title")
    val messageCtaTitle: String? = null,
    @Json(name = "message_cta_link")
    val messageCtaLink: String? = null,
    @Json(name = "iss_benefits")
    val issBenefits: ISInStoreBenefits? = null,
    @Json(name = "iss_review_requirements_content")
    val issReviewRequirementsContent: ISReviewRequirementsContent? = null,
    @Json(name = "toast_content")
    val toastContent: ToastContent? = null,
    @Json(name = "iss_store_selector_content")
    val issStoreSelectorContent: ISIssStoreSelectorContent? = null,
    @Json(name = "handoff_content")
    val handoffContent: HandoffContent? = null,
    @Json(name = "carousel_content")
    val carouselContent: CarouselContent? = null,
    @Json(name = "eligibility_data")
    val eligibilityData: EligibilityData? = null,
    @Json(name = "walkthrough_data")
    val walkthroughData: WalkthroughData? = null,
    @Json(name = "identity_verification_data")
    val identifyVerificationData: IdentityVerificationData? = null,
    @Json(name = "profile_review_data")
    val profileReviewData: ProfileReviewData? = null,
)
