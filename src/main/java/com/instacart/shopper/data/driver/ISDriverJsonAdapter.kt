/*
 * Converts between JSON objects and ISDriver instances through Moshi for 72 properties, using the
 * same index-aligned layout as ISUserJsonAdapter. options, adapters, the args placeholders, NAMES,
 * JSON_NAMES and the reflected constructor's parameters all share one order, and toJson repeats
 * that order with literal indices. fromJson stores each value read, clears that property's bit in
 * three mask ints and rejects nulls at NON_NULL indices. It then fails if id never appeared and
 * otherwise calls the Kotlin defaults constructor, so properties the JSON did not name take their
 * defaults. toJson writes every property back under its JSON name, so any property change must be
 * made in all these places at once.
 */
package com.instacart.shopper.data.driver

import com.instacart.shopper.data.batch.shift.ISShift
import com.instacart.shopper.data.delivery.ISAddress
import com.instacart.shopper.data.yourday.YourDayMetrics
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.telvaren.v2.model.ISProfilePhoto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The JSON adapter that Moshi's code generation makes for [ISDriver] (generateAdapter = true):
 * the JSON names, qualifiers and nullability of its constructor properties; a property absent
 * from the JSON takes its Kotlin default through the defaults constructor.
 */
class ISDriverJsonAdapter(moshi: Moshi) : JsonAdapter<ISDriver>() {
    /**
     * Positions here are the property indices used everywhere else, and the keys must match the
     * JSON exactly. clientSettings is camelCase, unlike its neighbours. Changing a key here
     * without also changing JSON_NAMES and the literal in toJson makes reading and writing
     * disagree.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "full_name", "phone", "avatar_review_status", "current_shift", "primary_zone_id", "primary_region_id", "workflow_state", "admin", "app_track", "applicable_for_variable_wages", "part_time", "roles", "first_name", "last_name", "avatar_url", "features", "shopper_metrics", "your_day_metrics", "on_shift", "in_zone_with_depots", "header_show_shift_info", "middle_name", "email", "birthday", "birth_month_day", "referral_bonus_title", "referral_bonus_details", "referral_bonus_introduction_title", "referral_bonus_introduction_details", "instacash_eligible", "referral_sms_url", "referral_sms_text", "referral_code", "address", "zones", "country", "latest_avatar", "preferred_name", "previous_shift", "previous_shift_metrics", "affiliation_type", "has_active_card", "driver_notification_settings", "in_app_onboarding_complete", "ready_to_shop", "in_od_zone", "can_see_app_review_prompt", "should_use_belritra_parser", "alcohol_permit", "spuid", "partner_pick_role", "is_partner_pick_store_manager", "is_partner_pick_attribution_enabled", "is_wifi_only", "current_or_recent_warehouse_location_id", "current_or_recent_warehouse_id", "is_map_first_experience_eligible", "clientSettings", "delete_account_url", "bottom_nav_bar", "can_take_breaks", "schedule_tabs", "is_carrotwork_associate", "privacy_choices", "privacy_choice_picker", "has_active_order_status", "eligible_for_batch_triggers", "affiliation_privacy_policy_url", "incident_communications_classification", "your_stats_refresh_xp_variant"
    )

    /** One adapter per property, in the order of [options]. */
    private val adapters: Array<JsonAdapter<Any?>> = arrayOf(
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "id"),
        adapter(moshi, String::class.java, emptySet(), "name"),
        adapter(moshi, String::class.java, emptySet(), "fullName"),
        adapter(moshi, String::class.java, emptySet(), "phone"),
        adapter(moshi, String::class.java, emptySet(), "avatarReviewStatus"),
        adapter(moshi, ISShift::class.java, emptySet(), "currentShift"),
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "primaryZoneId"),
        adapter(moshi, Long::class.javaPrimitiveType!!, emptySet(), "primaryRegionId"),
        adapter(moshi, String::class.java, emptySet(), "workflowState"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isAdmin"),
        adapter(moshi, String::class.java, emptySet(), "appTrack"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isApplicableForVariableWages"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isPartTime"),
        adapter(moshi, Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "roles"),
        adapter(moshi, String::class.java, emptySet(), "firstName"),
        adapter(moshi, String::class.java, emptySet(), "lastName"),
        adapter(moshi, String::class.java, emptySet(), "avatarUrl"),
        adapter(moshi, Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "features"),
        adapter(moshi, ISShopperMetrics::class.java, emptySet(), "shopperMetrics"),
        adapter(moshi, YourDayMetrics::class.java, emptySet(), "yourDayMetrics"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isOnShift"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isInZoneWithDepots"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "showShiftInfoInHeader"),
        adapter(moshi, String::class.java, emptySet(), "middleName"),
        adapter(moshi, String::class.java, emptySet(), "email"),
        adapter(moshi, Date::class.java, emptySet(), "birthday"),
        adapter(moshi, String::class.java, emptySet(), "birthMonthAndDay"),
        adapter(moshi, String::class.java, emptySet(), "referralBonusTitle"),
        adapter(moshi, String::class.java, emptySet(), "referralBonusDetails"),
        adapter(moshi, String::class.java, emptySet(), "referralBonusIntroductionTitle"),
        adapter(moshi, String::class.java, emptySet(), "referralBonusIntroductionDetails"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isInstantCashoutEligible"),
        adapter(moshi, String::class.java, emptySet(), "referralSmsUrl"),
        adapter(moshi, String::class.java, emptySet(), "referralSmsText"),
        adapter(moshi, String::class.java, emptySet(), "referralCode"),
        adapter(moshi, ISAddress::class.java, emptySet(), "address"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ISZone::class.java), emptySet(), "zones"),
        adapter(moshi, ISCountry::class.java, emptySet(), "country"),
        adapter(moshi, ISProfilePhoto::class.java, emptySet(), "latestProfilePhoto"),
        adapter(moshi, String::class.java, emptySet(), "preferredName"),
        adapter(moshi, ISShift::class.java, emptySet(), "previousShift"),
        adapter(moshi, ISShiftMetrics::class.java, emptySet(), "previousShiftMetrics"),
        adapter(moshi, String::class.java, emptySet(), "affiliationType"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "hasActiveCard"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ISNotificationSetting::class.java), emptySet(), "driverNotificationSettings"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isInAppOnboardingComplete"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isReadyToShop"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isInOnDemandZone"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "canSeeAppReviewPrompt"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "shouldUseBelritraParser"),
        adapter(moshi, AlcoholPermit::class.java, emptySet(), "alcoholPermit"),
        adapter(moshi, String::class.java, emptySet(), "spuid"),
        adapter(moshi, PartnerPickRole::class.java, emptySet(), "partnerPickRole"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isPartnerPickStoreManager"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isPartnerPickAttributionEnabled"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isWifiOnly"),
        adapter(moshi, Long::class.javaObjectType, emptySet(), "currentOrRecentWarehouseLocationId"),
        adapter(moshi, Long::class.javaObjectType, emptySet(), "currentOrRecentWarehouseId"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "isMapFirstExperienceEligible"),
        adapter(moshi, DriverClientSettings::class.java, emptySet(), "clientSettings"),
        adapter(moshi, String::class.java, emptySet(), "deleteAccountUrl"),
        adapter(moshi, Types.newParameterizedType(List::class.java, BottomNavItem::class.java), emptySet(), "bottomNavConfig"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(FalseIfNull()), "canTakeBreaks"),
        adapter(moshi, Types.newParameterizedType(List::class.java, ScheduleTab::class.java), emptySet(), "scheduleTabs"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(FalseIfNull()), "isCarrotworkAssociate"),
        adapter(moshi, PrivacyChoices::class.java, emptySet(), "privacyChoices"),
        adapter(moshi, PrivacyChoicePicker::class.java, emptySet(), "privacyChoicePicker"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, emptySet(), "hasActiveOrderStatus"),
        adapter(moshi, Boolean::class.javaPrimitiveType!!, setOf(FalseIfNull()), "eligibleForBatchTriggers"),
        adapter(moshi, String::class.java, emptySet(), "affiliationPrivacyPolicyUrl"),
        adapter(moshi, IncidentCommunicationsRoleClassification::class.java, emptySet(), "incidentCommunicationsClassification"),
        adapter(moshi, String::class.java, emptySet(), "yourStatsRefreshMilestone"),
    )

    /**
     * Resolved on the first fromJson call only, then reused. The 72 property types are listed
     * erased, so List<String>, List<ISZone> and the other list parameters all appear as List. They
     * are followed by three Int masks, one per 32 properties (72 needs 3), and the marker type of
     * Kotlin's synthetic defaults constructor. If any type or position disagrees with ISDriver's
     * constructor, getDeclaredConstructor throws NoSuchMethodException when the lazy value is
     * first read.
     */
    private val defaultsConstructor by lazy {
        ISDriver::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            ISShift::class.java,
            Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            ISShopperMetrics::class.java,
            YourDayMetrics::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Date::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            ISAddress::class.java,
            List::class.java,
            ISCountry::class.java,
            ISProfilePhoto::class.java,
            String::class.java,
            ISShift::class.java,
            ISShiftMetrics::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            AlcoholPermit::class.java,
            String::class.java,
            PartnerPickRole::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Boolean::class.javaPrimitiveType,
            DriverClientSettings::class.java,
            String::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            PrivacyChoices::class.java,
            PrivacyChoicePicker::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            IncidentCommunicationsRoleClassification::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
    }

    /**
     * Reads one JSON object into an ISDriver. Names may come in any order, and a repeated name
     * keeps only its last value because each read overwrites args[index].
     */
    override fun fromJson(reader: JsonReader): ISDriver {
        // A property keeps its placeholder and its set mask bit until the JSON names it.
        val args = arrayOf<Any?>(
            0L,
            null,
            null,
            null,
            null,
            null,
            0L,
            0L,
            null,
            false,
            null,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            false,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            false,
            false,
            false,
            null,
            null,
            false,
            null,
            null,
            null,
            false,
            null,
            false,
            null,
            null,
            false,
            false,
            null,
            null,
            null,
        )
        // 72 properties need ceil(72 / 32) = 3 ints, and every bit starts set, meaning "use the
        // default". The args placeholders for primitive parameters are 0L or false rather than
        // null, because reflective newInstance cannot unbox a null into a Long or Boolean
        // parameter, even one whose default will be used.
        val masks = IntArray(3) { -1 }
        reader.beginObject()
        while (reader.hasNext()) {
            // Matches the next name against options and returns its index, or -1 when the name is
            // not one of the 72.
            val index = reader.selectName(options)
            if (index == -1) {
                // Unknown name, skip it.
                reader.skipName()
                // skipName has to come first because selectName leaves an unmatched name unread.
                // skipValue then discards the value with all its nesting, so unknown keys do not
                // fail parsing.
                reader.skipValue()
                continue
            }
            // Each delegate was resolved with its property's type and qualifiers. canTakeBreaks,
            // isCarrotworkAssociate and eligibleForBatchTriggers go through the adapter Moshi
            // supplies for the FalseIfNull qualifier. Nested types such as ISShift, ISAddress or
            // PrivacyChoices go through their own adapters.
            val value = adapters[index].fromJson(reader)
            // Example: "roles": null gives index 13, which is listed, so reading stops with a
            // JsonDataException naming roles, its JSON name and the reader's path.
            // "current_or_recent_warehouse_id": null gives 57, which is not listed, so the null is
            // kept.
            if (value == null && index in NON_NULL) {
                throw Util.unexpectedNull(NAMES[index], JSON_NAMES[index], reader)
            }
            args[index] = value
            // Example: index 45 (in_app_onboarding_complete) clears bit 13 of masks[1], since 45 /
            // 32 = 1 and 45 % 32 = 13. Index 71 clears bit 7 of masks[2]; bits 8 to 31 of masks[2]
            // stay set but stand for no parameter. A null that passed the check also clears its
            // bit, so it replaces the property's default rather than falling back to it.
            masks[index / 32] = masks[index / 32] and (1 shl (index % 32)).inv()
        }
        // The required check below runs only after the whole object is consumed, since a required
        // name may be the last one in it.
        reader.endObject()
        // REQUIRED holds only index 0, so id is the one property whose absence fails; every other
        // absent property takes its Kotlin default. Example: with {"name": "A"}, masks[0] becomes
        // -3 with bit 0 still set, so missingProperty reports id and its JSON name.
        for (index in REQUIRED) {
            if (masks[index / 32] and (1 shl (index % 32)) != 0) {
                throw Util.missingProperty(NAMES[index], JSON_NAMES[index], reader)
            }
        }
        // Passes the 72 args, then the three masks boxed as Ints, then null for the marker.
        // Example: {"id": 5, "name": "A"} leaves the masks as -4, -1 and -1, so only id and name
        // come from the JSON and the other 70 properties are defaults.
        return defaultsConstructor.newInstance(*args, *masks.toTypedArray(), null)
    }

    /**
     * Writes every property under its JSON name in options order, pairing adapters[i] with the
     * name written just before it. The indices are literals and must be updated by hand if the
     * property order changes.
     */
    override fun toJson(writer: JsonWriter, value: ISDriver?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties such as currentShift, alcoholPermit or the boxed warehouse ids are
        // handed over as they are. Whether a null shows up in the output is decided by the
        // delegate and the writer.
        writer.beginObject()
        writer.name("id")
        adapters[0].toJson(writer, value.id)
        writer.name("name")
        adapters[1].toJson(writer, value.name)
        writer.name("full_name")
        adapters[2].toJson(writer, value.fullName)
        writer.name("phone")
        adapters[3].toJson(writer, value.phone)
        writer.name("avatar_review_status")
        adapters[4].toJson(writer, value.avatarReviewStatus)
        writer.name("current_shift")
        adapters[5].toJson(writer, value.currentShift)
        writer.name("primary_zone_id")
        adapters[6].toJson(writer, value.primaryZoneId)
        writer.name("primary_region_id")
        adapters[7].toJson(writer, value.primaryRegionId)
        writer.name("workflow_state")
        adapters[8].toJson(writer, value.workflowState)
        writer.name("admin")
        adapters[9].toJson(writer, value.isAdmin)
        writer.name("app_track")
        adapters[10].toJson(writer, value.appTrack)
        writer.name("applicable_for_variable_wages")
        adapters[11].toJson(writer, value.isApplicableForVariableWages)
        writer.name("part_time")
        adapters[12].toJson(writer, value.isPartTime)
        writer.name("roles")
        adapters[13].toJson(writer, value.roles)
        writer.name("first_name")
        adapters[14].toJson(writer, value.firstName)
        writer.name("last_name")
        adapters[15].toJson(writer, value.lastName)
        writer.name("avatar_url")
        adapters[16].toJson(writer, value.avatarUrl)
        writer.name("features")
        adapters[17].toJson(writer, value.features)
        writer.name("shopper_metrics")
        adapters[18].toJson(writer, value.shopperMetrics)
        writer.name("your_day_metrics")
        adapters[19].toJson(writer, value.yourDayMetrics)
        writer.name("on_shift")
        adapters[20].toJson(writer, value.isOnShift)
        writer.name("in_zone_with_depots")
        adapters[21].toJson(writer, value.isInZoneWithDepots)
        writer.name("header_show_shift_info")
        adapters[22].toJson(writer, value.showShiftInfoInHeader)
        writer.name("middle_name")
        adapters[23].toJson(writer, value.middleName)
        writer.name("email")
        adapters[24].toJson(writer, value.email)
        writer.name("birthday")
        adapters[25].toJson(writer, value.birthday)
        writer.name("birth_month_day")
        adapters[26].toJson(writer, value.birthMonthAndDay)
        writer.name("referral_bonus_title")
        adapters[27].toJson(writer, value.referralBonusTitle)
        writer.name("referral_bonus_details")
        adapters[28].toJson(writer, value.referralBonusDetails)
        writer.name("referral_bonus_introduction_title")
        adapters[29].toJson(writer, value.referralBonusIntroductionTitle)
        writer.name("referral_bonus_introduction_details")
        adapters[30].toJson(writer, value.referralBonusIntroductionDetails)
        writer.name("instacash_eligible")
        adapters[31].toJson(writer, value.isInstantCashoutEligible)
        writer.name("referral_sms_url")
        adapters[32].toJson(writer, value.referralSmsUrl)
        writer.name("referral_sms_text")
        adapters[33].toJson(writer, value.referralSmsText)
        writer.name("referral_code")
        adapters[34].toJson(writer, value.referralCode)
        writer.name("address")
        adapters[35].toJson(writer, value.address)
        writer.name("zones")
        adapters[36].toJson(writer, value.zones)
        writer.name("country")
        adapters[37].toJson(writer, value.country)
        writer.name("latest_avatar")
        adapters[38].toJson(writer, value.latestProfilePhoto)
        writer.name("preferred_name")
        adapters[39].toJson(writer, value.preferredName)
        writer.name("previous_shift")
        adapters[40].toJson(writer, value.previousShift)
        writer.name("previous_shift_metrics")
        adapters[41].toJson(writer, value.previousShiftMetrics)
        writer.name("affiliation_type")
        adapters[42].toJson(writer, value.affiliationType)
        writer.name("has_active_card")
        adapters[43].toJson(writer, value.hasActiveCard)
        writer.name("driver_notification_settings")
        adapters[44].toJson(writer, value.driverNotificationSettings)
        writer.name("in_app_onboarding_complete")
        adapters[45].toJson(writer, value.isInAppOnboardingComplete)
        writer.name("ready_to_shop")
        adapters[46].toJson(writer, value.isReadyToShop)
        writer.name("in_od_zone")
        adapters[47].toJson(writer, value.isInOnDemandZone)
        writer.name("can_see_app_review_prompt")
        adapters[48].toJson(writer, value.canSeeAppReviewPrompt)
        writer.name("should_use_belritra_parser")
        adapters[49].toJson(writer, value.shouldUseBelritraParser)
        writer.name("alcohol_permit")
        adapters[50].toJson(writer, value.alcoholPermit)
        writer.name("spuid")
        adapters[51].toJson(writer, value.spuid)
        writer.name("partner_pick_role")
        adapters[52].toJson(writer, value.partnerPickRole)
        writer.name("is_partner_pick_store_manager")
        adapters[53].toJson(writer, value.isPartnerPickStoreManager)
        writer.name("is_partner_pick_attribution_enabled")
        adapters[54].toJson(writer, value.isPartnerPickAttributionEnabled)
        writer.name("is_wifi_only")
        adapters[55].toJson(writer, value.isWifiOnly)
        writer.name("current_or_recent_warehouse_location_id")
        adapters[56].toJson(writer, value.currentOrRecentWarehouseLocationId)
        writer.name("current_or_recent_warehouse_id")
        adapters[57].toJson(writer, value.currentOrRecentWarehouseId)
        writer.name("is_map_first_experience_eligible")
        adapters[58].toJson(writer, value.isMapFirstExperienceEligible)
        // Written in camelCase to match the key in options, so fromJson can read this output back.
        writer.name("clientSettings")
        adapters[59].toJson(writer, value.clientSettings)
        writer.name("delete_account_url")
        adapters[60].toJson(writer, value.deleteAccountUrl)
        writer.name("bottom_nav_bar")
        adapters[61].toJson(writer, value.bottomNavConfig)
        writer.name("can_take_breaks")
        adapters[62].toJson(writer, value.canTakeBreaks)
        writer.name("schedule_tabs")
        adapters[63].toJson(writer, value.scheduleTabs)
        writer.name("is_carrotwork_associate")
        adapters[64].toJson(writer, value.isCarrotworkAssociate)
        writer.name("privacy_choices")
        adapters[65].toJson(writer, value.privacyChoices)
        writer.name("privacy_choice_picker")
        adapters[66].toJson(writer, value.privacyChoicePicker)
        writer.name("has_active_order_status")
        adapters[67].toJson(writer, value.hasActiveOrderStatus)
        writer.name("eligible_for_batch_triggers")
        adapters[68].toJson(writer, value.eligibleForBatchTriggers)
        writer.name("affiliation_privacy_policy_url")
        adapters[69].toJson(writer, value.affiliationPrivacyPolicyUrl)
        writer.name("incident_communications_classification")
        adapters[70].toJson(writer, value.incidentCommunicationsClassification)
        writer.name("your_stats_refresh_xp_variant")
        adapters[71].toJson(writer, value.yourStatsRefreshMilestone)
        // Closes the object after index 71. Because id is always written, output from this method
        // passes the REQUIRED check when read back.
        writer.endObject()
    }

    /**
     * Fixed label showing which model this adapter converts.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ISDriver)"

    /**
     * Tables shared by every instance of the adapter; none of them change after class
     * initialisation.
     */
    private companion object {
        /**
         * Kotlin property names in options order, used only to name the property in
         * missingProperty and unexpectedNull errors.
         */
        val NAMES = arrayOf("id", "name", "fullName", "phone", "avatarReviewStatus", "currentShift", "primaryZoneId", "primaryRegionId", "workflowState", "isAdmin", "appTrack", "isApplicableForVariableWages", "isPartTime", "roles", "firstName", "lastName", "avatarUrl", "features", "shopperMetrics", "yourDayMetrics", "isOnShift", "isInZoneWithDepots", "showShiftInfoInHeader", "middleName", "email", "birthday", "birthMonthAndDay", "referralBonusTitle", "referralBonusDetails", "referralBonusIntroductionTitle", "referralBonusIntroductionDetails", "isInstantCashoutEligible", "referralSmsUrl", "referralSmsText", "referralCode", "address", "zones", "country", "latestProfilePhoto", "preferredName", "previousShift", "previousShiftMetrics", "affiliationType", "hasActiveCard", "driverNotificationSettings", "isInAppOnboardingComplete", "isReadyToShop", "isInOnDemandZone", "canSeeAppReviewPrompt", "shouldUseBelritraParser", "alcoholPermit", "spuid", "partnerPickRole", "isPartnerPickStoreManager", "isPartnerPickAttributionEnabled", "isWifiOnly", "currentOrRecentWarehouseLocationId", "currentOrRecentWarehouseId", "isMapFirstExperienceEligible", "clientSettings", "deleteAccountUrl", "bottomNavConfig", "canTakeBreaks", "scheduleTabs", "isCarrotworkAssociate", "privacyChoices", "privacyChoicePicker", "hasActiveOrderStatus", "eligibleForBatchTriggers", "affiliationPrivacyPolicyUrl", "incidentCommunicationsClassification", "yourStatsRefreshMilestone")
        /**
         * Copy of the options keys in the same order, used only in error messages, so it must
         * change together with options.
         */
        val JSON_NAMES = arrayOf("id", "name", "full_name", "phone", "avatar_review_status", "current_shift", "primary_zone_id", "primary_region_id", "workflow_state", "admin", "app_track", "applicable_for_variable_wages", "part_time", "roles", "first_name", "last_name", "avatar_url", "features", "shopper_metrics", "your_day_metrics", "on_shift", "in_zone_with_depots", "header_show_shift_info", "middle_name", "email", "birthday", "birth_month_day", "referral_bonus_title", "referral_bonus_details", "referral_bonus_introduction_title", "referral_bonus_introduction_details", "instacash_eligible", "referral_sms_url", "referral_sms_text", "referral_code", "address", "zones", "country", "latest_avatar", "preferred_name", "previous_shift", "previous_shift_metrics", "affiliation_type", "has_active_card", "driver_notification_settings", "in_app_onboarding_complete", "ready_to_shop", "in_od_zone", "can_see_app_review_prompt", "should_use_belritra_parser", "alcohol_permit", "spuid", "partner_pick_role", "is_partner_pick_store_manager", "is_partner_pick_attribution_enabled", "is_wifi_only", "current_or_recent_warehouse_location_id", "current_or_recent_warehouse_id", "is_map_first_experience_eligible", "clientSettings", "delete_account_url", "bottom_nav_bar", "can_take_breaks", "schedule_tabs", "is_carrotwork_associate", "privacy_choices", "privacy_choice_picker", "has_active_order_status", "eligible_for_batch_triggers", "affiliation_privacy_policy_url", "incident_communications_classification", "your_stats_refresh_xp_variant")
        /**
         * Indices whose value may not be null. They cover every primitive Long and Boolean
         * property, including the FalseIfNull ones at 62, 64 and 68. They also cover non-null
         * reference properties such as name (1), roles (13), zones (36), country (37),
         * partnerPickRole (52) and clientSettings (59). The boxed Long ids at 56 and 57 are
         * absent, so they accept null.
         */
        val NON_NULL = setOf(0, 1, 2, 6, 7, 8, 9, 11, 12, 13, 14, 15, 17, 18, 20, 21, 22, 24, 31, 36, 37, 43, 45, 46, 47, 48, 49, 52, 53, 54, 55, 58, 59, 61, 62, 63, 64, 67, 68)
        /**
         * Only id (index 0) must be present. This checks presence, while NON_NULL checks the value
         * of names that did appear.
         */
        val REQUIRED = intArrayOf(0)

        /**
         * Returns JsonAdapter<Any?> so that delegates of every type fit one array. The name goes
         * to Moshi as the field name it reports in its errors.
         */
        @Suppress("UNCHECKED_CAST")
        fun adapter(moshi: Moshi, type: java.lang.reflect.Type, qualifiers: Set<Annotation>, name: String) =
            moshi.adapter<Any?>(type, qualifiers, name)
    }
}
