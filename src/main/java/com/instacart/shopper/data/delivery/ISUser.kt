/*
 * A user record deserialized by Moshi, with read-only properties that derive display text from the
 * name fields: full name, initials, last-name initial forms and a first name with fallbacks. A
 * combined notification flag is folded from the SMS and push permissions. Equality uses the id,
 * plus that notification flag whenever either side has a description. The hash uses the id alone.
 * The trailing getInitials extension turns a space-separated name into at most two leading
 * characters for the initials property.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * With the generated adapter, keys absent from the JSON take the constructor defaults shown here.
 */
@JsonClass(generateAdapter = true)
data class ISUser(
    @Json(name = "id")
    val id: Long = 0L,

    /**
     * WARNING: [PII] This field contains Personal Identifiable Information.
     */
    @Json(name = "name")
    val namePII: String? = null,

    @Json(name = "first_name")
    var firstName: String? = null,

    /**
     * WARNING: [PII] This field contains Personal Identifiable Information.
     */
    @Json(name = "last_name")
    val lastNamePII: String? = "",

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "avatar_url")
    val avatarUrl: String? = null,

    @Json(name = "birthday")
    val birthday: Date? = null,

    @Json(name = "zip_code")
    val zipCode: String? = null,

    @Json(name = "zone_id")
    val zoneId: Long = 0,

    @Json(name = "active_zone_id")
    val activeZoneId: Long = 0,

    @Json(name = "is_active")
    val isActive: Boolean = false,

    @Json(name = "is_developer")
    val isDeveloper: String? = null,

    @Json(name = "is_guest")
    val isGuest: Boolean = false,

    @Json(name = "is_vip")
    val isVip: Boolean = false,

    @Json(name = "role_mask")
    val rolesMask: Int = 0,

    @Json(name = "communication_locale")
    val communicationLocale: String? = null,

    @Json(name = "gender")
    val gender: String? = null,

    @Json(name = "locale")
    val locale: String? = null,

    /**
     * WARNING: [PII] This field contains Personal Identifiable Information.
     */
    @Json(name = "phone")
    val phone: String? = null,

    /**
     * WARNING: [PII] This field contains Personal Identifiable Information.
     */
    @Json(name = "email")
    val email: String? = null,

    @Json(name = "is_receive_emails")
    val isReceiveEmails: Boolean = false,

    @Json(name = "is_no_sms")
    val isNoSms: Boolean = false,

    @Json(name = "can_send_sms")
    val canSendSms: Boolean? = false,

    @Json(name = "can_send_push")
    val canSendPush: Boolean? = false,

    @FalseIfNull
    @Json(name = "order_call_enabled")
    val orderCallEnabled: Boolean = false,

    @Json(name = "segment_number")
    val segmentNumber: Int = 0,

    @Json(name = "unique_id")
    val uniqueId: String? = null,

    @Json(name = "workflow_state")
    val workflowState: String? = null,

    @FalseIfNull
    @Json(name = "limited_customer_engagement")
    val isLimitedCustomerEngagement: Boolean = false,

    @Json(name = "is_translation_enabled")
    val isTranslationEnabled: Boolean = false
) : Serializable {

    // String templates print null as the text "null", so a missing last name gives "Ana null" for
    // firstName "Ana".
    val fullNamePII: String get() = "$firstName $lastNamePII"
    val initials: String
        get() {
            val namePII = namePII
            // Without a full name, the initials come from the first and last names that pass the
            // isNotBlankNorNull and isNotEmptyNorNull checks, in that order.
            if (namePII == null) {
                val names = mutableListOf<String>().apply {
                    if (firstName.isNotBlankNorNull()) {
                        add(firstName!!)
                    }
                    if (lastNamePII.isNotEmptyNorNull()) {
                        add(lastNamePII!!)
                    }
                }

                // For first "Ana" and last "Lopez" the joined text is "Ana Lopez", which yields
                // "AL"; an empty list joins to "" and yields "".
                return names.joinToString(separator = " ").getInitials()
            }
            return namePII.getInitials()
        }

    val lastNameInitial: String
        get() = if (lastNamePII.isNullOrEmpty()) {
            ""
        } else {
            // This takes only the first character, so "Lopez" gives "L".
            lastNamePII.substring(0, 1)
        }

    val nameWithLastInitial: String
        get() {
            val initial = lastNameInitial

            // A last name of only spaces gives the initial " ", which is blank, so the first name
            // is returned alone.
            return if (initial.isBlank()) {
                firstName ?: ""
            } else {
                "$firstName $initial"
            }
        }

    // The period is always appended, so an empty name becomes ".".
    val nameWithLastInitialAndPeriod: String
        get() = "$nameWithLastInitial."

    // With no firstName, this takes the first non-blank word of the full name, so "  Ana Lopez"
    // gives "Ana", and the result falls back to "" otherwise.
    val safeFirstName: String
        get() = firstName ?: namePII?.split(" ")?.firstOrNull { it.isNotBlank() } ?: ""

    // A null permission counts as false here.
    val isNotificationEnabled: Boolean
        get() = canSendSms == true || canSendPush == true

    // The notification flag is compared only when either user has a description; otherwise matching
    // ids are enough.
    override fun equals(other: Any?): Boolean {
        if (other !is ISUser) return false

        return if (description != null || other.description != null) {
            // This compares the combined flag, so SMS-only and push-only users with the same id
            // are equal.
            id == other.id && isNotificationEnabled == other.isNotificationEnabled
        } else {
            id == other.id
        }
    }

    // Only the id is hashed, so objects that equals treats as equal, which always share an id,
    // also hash alike.
    override fun hashCode(): Int {
        var result = id.hashCode()
        return result
    }
}

/**
 * Characters are kept as given with no case change, so "  mary  Jane Smith" gives "mJ".
 */
fun String.getInitials() =
    split(" ")
        .filter { it.isNotBlank() }
        .take(2)
        .map { nameBit -> nameBit[0] }
        .joinToString(separator = "")
