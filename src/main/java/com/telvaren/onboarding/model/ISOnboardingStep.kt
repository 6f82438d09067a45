/*
 * Lists the onboarding steps, each mapped to the string used for it in JSON. The @Json name on
 * every constant equals its label, so Moshi's enum adapter reads and writes the same text that
 * label gives. Editing one without the other would make them differ.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.Json

/**
 * Constant names often differ from the wire strings: INTRO is "onboarding_overview" and
 * WELCOME_PROMO is "welcome". So the enum's name property does not give the JSON text; label does.
 */
enum class ISOnboardingStep(val label: String) {
  @Json(name = "onboarding_overview")
  INTRO("onboarding_overview"),
  @Json(name = "identity_verification")
  ID_VERIFICATION("identity_verification"),
  @Json(name = "profile_review")
  PROFILE_REVIEW("profile_review"),
  @Json(name = "email_verification")
  EMAIL_VERIFICATION("email_verification"),
  @Json(name = "direct_deposit")
  DIRECT_DEPOSIT("direct_deposit"),
  @Json(name = "eligibility")
  ELIGIBILITY("eligibility"),
  @Json(name = "car_availability")
  CAR_AVAILABILITY("car_availability"),
  /**
   * SELECT_ROLE_DEPR and SELECT_ROLE are separate constants, so "role_selection" and "select_role"
   * both decode, each to a different value.
   */
  @Json(name = "role_selection")
  SELECT_ROLE_DEPR("role_selection"),
  @Json(name = "select_role")
  SELECT_ROLE("select_role"),
  @Json(name = "select_role_waitlist")
  SELECT_ROLE_WAITLIST("select_role_waitlist"),
  @Json(name = "role_confirmation")
  CONFIRM_ROLE("role_confirmation"),
  @Json(name = "select_role_confirmation")
  CONFIRM_SELECTED_ROLE("select_role_confirmation"),
  @Json(name = "role_requirements_confirm")
  CONFIRM_ROLE_REQUIREMENTS("role_requirements_confirm"),
  @Json(name = "waitlist")
  WAITLIST("waitlist"),
  @Json(name = "waitlist_change_role")
  WAITLIST_CHANGE_ROLE("waitlist_change_role"),
  @Json(name = "virtual_card_provisioning")
  VIRTUAL_CARD_PROVISIONING("virtual_card_provisioning"),
  @Json(name = "iss_benefits")
  ISS_BENEFITS("iss_benefits"),
  @Json(name = "iss_review_requirements")
  ISS_REVIEW_REQUIREMENTS("iss_review_requirements"),
  @Json(name = "iss_store_selector")
  ISS_STORE_SELECTOR("iss_store_selector"),
  @Json(name = "handoff")
  HANDOFF("handoff"),
  @Json(name = "payment_card")
  PAYMENT_CARD("payment_card"),
  @Json(name = "shopper_walkthrough")
  SHOPPER_WALKTHROUGH("shopper_walkthrough"),
  @Json(name = "welcome")
  WELCOME_PROMO("welcome"),
  @Json(name = "vehicle_modality_selection")
  VEHICLE_MODALITY_SELECTION("vehicle_modality_selection"),
}
