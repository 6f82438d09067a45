/*
 * Models each screen of a phone number change flow as one case of a sealed hierarchy of immutable
 * classes. Most cases are decoded by Moshi from snake_case JSON through generated adapters. Each
 * server-driven case carries a current_step string and a title, plus its own nested Data and/or
 * Action payload. With generated adapters, a non-null property whose key is missing or null makes
 * decoding fail, so nullability marks what a payload may omit. Callers can branch over the cases
 * with an exhaustive when.
 */
package com.instacart.shopper.login.phone_change.network

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because the class is sealed, adding a case makes every exhaustive when over steps stop compiling
 * until the new case is handled.
 */
sealed class PhoneNumberChangeStep {

    @JsonClass(generateAdapter = true)
    data class ChangePhoneFormStep(
        @param:Json(name = "current_step")
        val currentStep: String,
        @param:Json(name = "title")
        val title: String,
        @param:Json(name = "data")
        val data: Data,
        @param:Json(name = "action")
        val action: Action
    ) : PhoneNumberChangeStep() {
        /**
         * If banner or alert is absent, it decodes to null. A missing form_fields key fails the
         * parse, while an empty array gives an empty list.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
            @param:Json(name = "banner")
            val banner: String?,
            @param:Json(name = "alert")
            val alert: Alert?,
            @param:Json(name = "form_fields")
            val formFields: List<FormField>
        )

        /**
         * Both strings are required whenever an alert object is present, though the alert itself
         * is optional.
         */
        @JsonClass(generateAdapter = true)
        data class Alert(
            @param:Json(name = "title")
            val title: String,
            @param:Json(name = "message")
            val message: String
        )

        /**
         * Each step nests its own Action type, so actions with the same shape are still distinct,
         * non-interchangeable types.
         */
        @JsonClass(generateAdapter = true)
        data class Action(
            @param:Json(name = "text")
            val text: String,
        )
    }

    /**
     * This step has no action object; its only button text and target URL sit inside Data.
     */
    @JsonClass(generateAdapter = true)
    data class ManualHelpStep(
        @param:Json(name = "current_step")
        val currentStep: String,
        @param:Json(name = "title")
        val title: String,
        @param:Json(name = "data")
        val data: Data,
    ) : PhoneNumberChangeStep() {
        @JsonClass(generateAdapter = true)
        data class Data(
            @param:Json(name = "body")
            val body: String,
            @param:Json(name = "body_button_text")
            val bodyButtonText: String,
            @param:Json(name = "body_button_url")
            val bodyButtonUrl: String
        )
    }

    /**
     * This step carries no data object, only a title and action text.
     */
    @JsonClass(generateAdapter = true)
    data class NewPhoneVerificationStep(
        @param:Json(name = "current_step")
        val currentStep: String,
        @param:Json(name = "title")
        val title: String,
        @param:Json(name = "action")
        val action: Action
    ) : PhoneNumberChangeStep() {
        @JsonClass(generateAdapter = true)
        data class Action(
            @param:Json(name = "text")
            val text: String,
        )
    }

    /**
     * This is the only step whose Action includes a url alongside its text.
     */
    @JsonClass(generateAdapter = true)
    data class RedirectToLoginStep(
        @param:Json(name = "current_step")
        val currentStep: String,
        @param:Json(name = "title")
        val title: String,
        @param:Json(name = "data")
        val data: Data,
        @param:Json(name = "action")
        val action: Action
    ) : PhoneNumberChangeStep() {
        @JsonClass(generateAdapter = true)
        data class Data(
            @param:Json(name = "banner")
            val banner: String,
            @param:Json(name = "image_url")
            val imageUrl: String
        )

        @JsonClass(generateAdapter = true)
        data class Action(
            @param:Json(name = "text")
            val text: String,
            @param:Json(name = "url")
            val url: String
        )
    }

    @JsonClass(generateAdapter = true)
    data class IdentityVerificationStep(
        @param:Json(name = "current_step")
        val currentStep: String,
        @param:Json(name = "title")
        val title: String,
        @param:Json(name = "data")
        val data: Data,
        @param:Json(name = "action")
        val action: Action
    ) : PhoneNumberChangeStep() {
        /**
         * Here the image_url key maps to bannerUrl and may be null, unlike RedirectToLoginStep,
         * where the same key maps to a required imageUrl.
         */
        @JsonClass(generateAdapter = true)
        data class Data(
            @param:Json(name = "banner")
            val banner: String,
            @param:Json(name = "image_url")
            val bannerUrl: String?,
            @param:Json(name = "identity_verification_data")
            val identityVerificationData: IdentityVerificationData
        )

        /**
         * The report id, vendor and vendorData are required. The four consent and photo page texts
         * are optional and decode to null when absent.
         */
        @JsonClass(generateAdapter = true)
        data class IdentityVerificationData(
            @param:Json(name = "identity_verification_report_id")
            val identityVerificationReportId : String,
            @param:Json(name = "vendor")
            val vendor: Vendor,
            @param:Json(name = "vendor_data")
            val vendorData: VendorData,
            @param:Json(name = "consent_page_disclaimer")
            val consentPageDisclaimer: String?,
            @param:Json(name = "consent_page_checkbox")
            val consentPageCheckbox: String?,
            @param:Json(name = "take_photo_page_message")
            val takePhotoPageMessage: String?,
            @param:Json(name = "take_photo_page_disclaimer")
            val takePhotoPageDisclaimer: String?,

        ) {
            /**
             * Only referenceId is required; version and sessionUrl may be omitted.
             */
            @JsonClass(generateAdapter = true)
            data class VendorData(
                @param:Json(name = "version")
                val version: String?,
                @param:Json(name = "reference_id")
                val referenceId: String,
                @param:Json(name = "session_url")
                val sessionUrl: String?,
            )
        }

        /**
         * "garsavex" is the only wire value mapped to a named constant.
         */
        enum class Vendor {
            @Json(name = "garsavex") GARSAVEX,
            // Used when the vendor value is not recognized.
            @DefaultValue UNKNOWN,
        }

        @JsonClass(generateAdapter = true)
        data class Action(
            @param:Json(name = "text")
            val text: String,
        )
    }

    /**
     * Unlike the other cases, this holds a phone number and a callback that receives the edited
     * text field value, and it has no JSON key mappings.
     */
    @JsonClass(generateAdapter = true)
    data class SmsCodeStep(
        val phoneNumber: String,
        val onCodeChanged: (TextFieldValue) -> Unit
    ) : PhoneNumberChangeStep()

    /**
     * This is a plain class with no properties. equals is overridden so that any two instances
     * compare equal, like a value type.
     */
    @JsonClass(generateAdapter = true)
    class UnknownStep : PhoneNumberChangeStep() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is UnknownStep
        }

        /**
         * Hashing the class object gives every instance the same hash, which matches equals
         * treating all instances as equal.
         */
        override fun hashCode(): Int = UnknownStep::class.java.hashCode()
    }
}
