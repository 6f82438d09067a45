/*
 * Holds a shopper's profile as Moshi decodes it from a JSON payload, with defaults filling in any
 * keys the payload omits. The role checks read the roles list, sometimes together with the
 * deprecated admin flag, against string constants kept in the companion object. forUpdate turns
 * the profile back into a map through the given Serializer and keeps only the keys the companion
 * lists as editable. When a fresh copy replaces an older one, update should be called on the new
 * instance so the client settings held locally carry over.
 */
package com.instacart.shopper.data.driver

import com.instacart.telvaren.v2.model.ISProfilePhoto
import com.instacart.shopper.data.batch.shift.ISShift
import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.data.yourday.YourDayMetrics
import com.instacart.shopper.log.Codeowner_sharedshopper_datapublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.serialization.Serializer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The generated adapter uses these constructor defaults for absent keys, so a payload holding only
 * "id" yields empty strings and lists, false flags, PartnerPickRole.NONE and the default country;
 * id has no default, so the payload must contain it.
 */
@JsonClass(generateAdapter = true)
data class ISDriver constructor(
  @Json(name = "id") val id: Long,
  @Json(name = "name") val name: String = "",
  @Json(name = "full_name") val fullName: String = "",
  @Json(name = "phone") val phone: String? = null,
  @Json(name = "avatar_review_status") val avatarReviewStatus: String? = null,
  @Json(name = "current_shift") val currentShift: ISShift? = null,
  @Json(name = "primary_zone_id") val primaryZoneId: Long = 0,
  @Json(name = "primary_region_id") val primaryRegionId: Long = 0,
  @Json(name = "workflow_state") val workflowState: String = "",
  @Deprecated("use roles") @Json(name = "admin") val isAdmin: Boolean = false,
  @Json(name = "app_track") val appTrack: String? = null,
  @Json(name = "applicable_for_variable_wages") val isApplicableForVariableWages: Boolean = false,
  @Json(name = "part_time") val isPartTime: Boolean = false,
  @Json(name = "roles") val roles: List<String> = emptyList(),
  @Json(name = "first_name") val firstName: String = "",
  @Json(name = "last_name") val lastName: String = "",
  @Json(name = "avatar_url") val avatarUrl: String? = null,
  @Json(name = "features") val features: List<String> = emptyList(),
  @Deprecated("shopper metrics are deprecated") @Json(name = "shopper_metrics") val shopperMetrics: ISShopperMetrics = ISShopperMetrics(),
  @Json(name = "your_day_metrics") val yourDayMetrics: YourDayMetrics? = null,
  @Json(name = "on_shift") val isOnShift: Boolean = false,
  @Json(name = "in_zone_with_depots") val isInZoneWithDepots: Boolean = false,
  @Json(name = "header_show_shift_info") val showShiftInfoInHeader: Boolean = false,
  @Json(name = "middle_name") val middleName: String? = null,
  @Json(name = "email") val email: String = "",
  @Json(name = "birthday") val birthday: Date? = null,
  @Json(name = "birth_month_day") val birthMonthAndDay: String? = null, // "MM-dd" date format, e.g. "01-16"
  @Json(name = "referral_bonus_title") val referralBonusTitle: String? = null,
  @Json(name = "referral_bonus_details") val referralBonusDetails: String? = null,
  @Json(name = "referral_bonus_introduction_title") val referralBonusIntroductionTitle: String? = null,
  @Json(name = "referral_bonus_introduction_details") val referralBonusIntroductionDetails: String? = null,
  @Json(name = "instacash_eligible") val isInstantCashoutEligible: Boolean = false,
  @Json(name = "referral_sms_url") val referralSmsUrl: String? = null,
  @Json(name = "referral_sms_text") val referralSmsText: String? = null,
  @Json(name = "referral_code") val referralCode: String? = null,
  @Json(name = "address") val address: ISAddress? = null,
  @Json(name = "zones") val zones: List<ISZone> = emptyList(),
  @Json(name = "country") val country: ISCountry = ISCountry(
    840L,
    null,
    "USD",
    "United States",
    "US",
    "USA",
    "\ud83c\uddfa\ud83c\uddf8",
    1L,
    null,
    null,
    null,
    null,
    null,
    "ZIP code",
    "^\\d{5}\$",
    "Please enter a valid ZIP code",
    "https://shoppers.company.example/privacy-policy",
    "https://company.example/shoppers-terms"
  ),
  @Json(name = "latest_avatar") val latestProfilePhoto: ISProfilePhoto? = null,
  @Json(name = "preferred_name") val preferredName: String? = null,
  @Json(name = "previous_shift") val previousShift: ISShift? = null,
  @Json(name = "previous_shift_metrics") val previousShiftMetrics: ISShiftMetrics? = null,
  @Json(name = "affiliation_type") val affiliationType: String? = null,
  @Json(name = "has_active_card") val hasActiveCard: Boolean = false,
  @Json(name = "driver_notification_settings") val driverNotificationSettings: List<ISNotificationSetting>? = null,
  @Json(name = "in_app_onboarding_complete") val isInAppOnboardingComplete: Boolean = false,
  @Json(name = "ready_to_shop") val isReadyToShop: Boolean = false,
  @Json(name = "in_od_zone") val isInOnDemandZone: Boolean = false,
  @Json(name = "can_see_app_review_prompt") val canSeeAppReviewPrompt: Boolean = false,
  @Json(name = "should_use_belritra_parser") val shouldUseBelritraParser: Boolean = false,
  @Json(name = "alcohol_permit") val alcoholPermit: AlcoholPermit? = null,
  @Json(name = "spuid") val spuid: String? = null,
  @Json(name = "partner_pick_role") val partnerPickRole: PartnerPickRole = PartnerPickRole.NONE,
  @Json(name = "is_partner_pick_store_manager") val isPartnerPickStoreManager: Boolean = false,
  @Json(name = "is_partner_pick_attribution_enabled") val isPartnerPickAttributionEnabled: Boolean = false,
  @Json(name = "is_wifi_only") val isWifiOnly: Boolean = false,
  @Json(name = "current_or_recent_warehouse_location_id") val currentOrRecentWarehouseLocationId: Long? = null,
  @Json(name = "current_or_recent_warehouse_id") val currentOrRecentWarehouseId: Long? = null,
  @Json(name = "is_map_first_experience_eligible") val isMapFirstExperienceEligible: Boolean = false,
  var clientSettings: DriverClientSettings = DriverClientSettings(),
  @Json(name = "delete_account_url") val deleteAccountUrl: String? = null,
  @Json(name = "bottom_nav_bar") val bottomNavConfig: List<BottomNavItem> = emptyList(),
  @FalseIfNull @Json(name = "can_take_breaks") val canTakeBreaks: Boolean = false,
  @Json(name = "schedule_tabs") val scheduleTabs: List<ScheduleTab> = emptyList(),
  @FalseIfNull @Json(name = "is_carrotwork_associate") val isCarrotworkAssociate: Boolean = false,
  @Json(name = "privacy_choices") val privacyChoices: PrivacyChoices? = null,
  @Json(name = "privacy_choice_picker") val privacyChoicePicker: PrivacyChoicePicker? = null,
  @Json(name = "has_active_order_status") val hasActiveOrderStatus: Boolean = false,
  @FalseIfNull @Json(name = "eligible_for_batch_triggers") val eligibleForBatchTriggers: Boolean = false,
  @Json(name = "affiliation_privacy_policy_url") val affiliationPrivacyPolicyUrl: String? = null,
  @Json(name = "incident_communications_classification") val incidentCommunicationsClassification: IncidentCommunicationsRoleClassification? = null,
  @Json(name = "your_stats_refresh_xp_variant") val yourStatsRefreshMilestone: String? = null,
) : Serializable {

  // Parses birthMonthAndDay into a Date in which only the month and day are meaningful, returning
  // null for null, blank or unparseable input and logging in the unparseable case.
  fun birthMonthAndDayDate(): Date? {
    // Return if date is empty or null string
    birthMonthAndDay ?: return null
    if (birthMonthAndDay.isNullOrBlank()) return null
    // A new formatter on each call avoids sharing a SimpleDateFormat, which is not thread-safe;
    // parsing uses the device's default time zone, so the result is midnight local time on that
    // day.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    return try {
      // The pattern needs a year, so a fixed one is prefixed and only month and day carry meaning.
      // For example, "01-16" becomes "2000-01-16", which is January 16. 2000 is a leap year,
      // so "02-29" parses as February 29.
      format.parse("2000-$birthMonthAndDay")
    } catch (e: Exception) {
      // The catch logs through the owning team's logger when a codeowner team is set, and
      // otherwise through TimberLogger; teamTimberLoggers must hold an entry for that team, or the
      // !! throws inside the catch block.
      val team: Team? = Codeowner_sharedshopper_datapublic.CODEOWNER
      val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
      logger.e("Failed to parse driver birth_month_day = $birthMonthAndDay")
      null
    }
  }

  // Serializes the whole driver, treats a null map as empty and keeps only keys found in
  // UPDATE_PROPERTIES; if the serializer emits the JSON names, an "id" or "roles" entry is dropped
  // while "email" and "phone" stay with their serialized values.
  fun forUpdate(serializer: Serializer): Map<String, Any?> =
    serializer.toMap(this).orEmpty().filterKeys { it in UPDATE_PROPERTIES }

  // An exact, case-sensitive match in roles only; unlike isDeveloper and isTester, it ignores the
  // deprecated isAdmin flag.
  fun hasAdminRole(): Boolean = roles.contains(ROLE_TYPE_ADMIN)

  fun hasDeveloperRole(): Boolean = roles.contains(ROLE_TYPE_DEVELOPER)

  // The workflow state must equal "active" exactly, so the default empty string and every other
  // state give false.
  fun isActive(): Boolean = workflowState == "active"

  fun isBugReporter(): Boolean = roles.contains(ROLE_BUG_REPORTER)

  // True when the deprecated admin flag is set or roles shares at least one entry with
  // DEVELOPER_ROLES; for example, roles ["developer"] give true, while ["picker"] with isAdmin
  // false give false.
  fun isDeveloper(): Boolean = isAdmin || roles.intersect(DEVELOPER_ROLES).isNotEmpty()

  /** Property form of [isDeveloper], as some callers read it. */
  val isDeveloper: Boolean
    // The JvmName is needed because the default JVM getter for a Boolean property named
    // isDeveloper would have the same signature as the isDeveloper() function and clash with it.
    @JvmName("isDeveloperValue") get() = isDeveloper()

  /** Property form of [isPartnerPick], as callers read it. */
  val isPartnerPick: Boolean
      // Renamed for the same signature clash, here with isPartnerPick().
      @JvmName("isPartnerPickValue") get() = isPartnerPick()

  // True when the driver is a partner-pick store manager or has partner-pick attribution enabled;
  // partnerPickRole is not consulted.
  fun isPartnerPick(): Boolean = isPartnerPickStoreManager || isPartnerPickAttributionEnabled

  // Only delivery_only and full_service count, so a driver whose roles are just ["picker"] is not
  // treated as delivering.
  fun isRoleDelivering(): Boolean = (roles.contains(ROLE_TYPE_DELIVERY_ONLY) || roles.contains(ROLE_TYPE_FULL_SERVICE))

  fun isShiftLead(): Boolean = roles.contains(ROLE_TYPE_SHIFT_LEAD)

  // The driver's primary zone among its zones; null when none has the primary zone id.
  val zone: ISZone?
    get() = zones.find { it.id == primaryZoneId }

  // Uses a wider role set than isDeveloper, so every driver for which isDeveloper is true is also
  // a tester, and the "tester" role on its own qualifies.
  fun isTester(): Boolean = isAdmin || roles.intersect(TESTER_ROLES).isNotEmpty()

  // clientSettings is the only var and carries no @Json name; copying it from the previous
  // instance keeps settings held on the device when a newly fetched driver replaces the old one,
  // while a null oldDriver leaves the defaults in place.
  fun update(oldDriver: ISDriver?) {
    if (oldDriver != null) {
      clientSettings = oldDriver.clientSettings
    }
  }

  // ROLE_TESTER and ROLE_TYPE_TESTER hold the same string, so either constant matches the same
  // role entry.
  companion object {
    const val ROLE_BUG_REPORTER = "bug_reporter"
    const val ROLE_TESTER = "tester"
    const val ROLE_TYPE_ADMIN = "admin"
    const val ROLE_TYPE_CONTRACTOR = "contractor"
    const val ROLE_TYPE_DELIVERY_ONLY = "delivery_only"
    const val ROLE_TYPE_DEVELOPER = "developer"
    const val ROLE_TYPE_FULL_SERVICE = "full_service"
    const val ROLE_TYPE_PICKER = "picker"
    const val ROLE_TYPE_SHIFT_LEAD = "shift_lead"
    const val ROLE_TYPE_TESTER = "tester"
    private val DEVELOPER_ROLES = listOf(ROLE_TYPE_ADMIN, ROLE_TYPE_DEVELOPER)
    private val TESTER_ROLES = listOf(ROLE_TESTER, ROLE_TYPE_ADMIN, ROLE_TYPE_DEVELOPER)
    /**
     * These must match the serializer's map keys exactly and follow the snake_case JSON names, not
     * the Kotlin property names.
     */
    private val UPDATE_PROPERTIES = listOf(
      "first_name",
      "middle_name",
      "last_name",
      "drivers_license",
      "birthday",
      "birth_month_day",
      "phone",
      "email",
      "address"
    )
  }
}
