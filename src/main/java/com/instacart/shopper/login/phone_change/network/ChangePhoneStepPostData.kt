/*
 * Defines the payload variants sent for the steps of the phone-change flow as a sealed hierarchy.
 * Each @Json name maps a Kotlin property or enum constant to its JSON key for Moshi's generated
 * adapters.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class ChangePhoneStepPostData {

    @JsonClass(generateAdapter = true)
    class Unknown : ChangePhoneStepPostData() {
        /**
         * Unknown has no properties, so any two instances are equal, and the hash comes from the
         * class to stay consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            return other is Unknown
        }

        override fun hashCode(): Int {
            return Unknown::class.java.hashCode()
        }
    }

    @JsonClass(generateAdapter = true)
    data class ChangePhoneFormData(
        @Json(name = "old_phone_number") val oldPhoneNumber: String,
        @Json(name = "new_phone_number") val newPhoneNumber: String?,
        @Json(name = "first_name") val firstName: String,
        @Json(name = "last_name") val lastName: String,
        @Json(name = "retry_count") val retryCount: Int
    ) : ChangePhoneStepPostData(){
    }

    @JsonClass(generateAdapter = true)
    data class NewPhoneStepData(
        @Json(name = "phone_number") val phoneNumber: String
    ) : ChangePhoneStepPostData()

    @JsonClass(generateAdapter = true)
    data class VerificationStepData(
        @Json(name = "report_id") val reportId: Int,
        @Json(name = "status") val status: VerificationStatus
    ) : ChangePhoneStepPostData() {
        enum class VerificationStatus {
            @Json(name = "completed") COMPLETED,
            @Json(name = "done") DONE,
            @Json(name = "canceled") CANCELED,
            @Json(name = "error") ERROR,
            @Json(name = "failed") FAILED
        }
    }
}
