package com.instacart.shopper.analytics.structured

/**
 * The event fired when the consent to use and share the shopper's data for the collected categories is received.
 */
data class StructuredEventConsentReceived(
    /**
     * The shopper's unique id.
     */
    val consentSubjectId: String,
    /**
     * The universal unique id of the device.
     */
    val consentDeviceId: String,
    /**
     * The consent session id.
     */
    val consentSessionId: String,
    /**
     * The IDs of the categories that the shopper chose to agree to.
     */
    val consentedCategoryIds: List<Long>,
    /**
     * The IDs of the categories that the shopper chose not to consent to.
     */
    val rejectedCategoryIds: List<Long>,
    /**
     * Version of the consent receipt.
     */
    val consentReceiptVersion: Long = 2L,
    /**
     * The place in the app where consent was given.
     */
    val origin: Origin,
    /**
     * Whether the event needs to include some specific external properties.
     */
    val withCommonExternalProperties: Boolean,
) : StructuredEvent {

    /**
     * The place in the app where consent was given.
     */
    enum class Origin {
        /**
         * Renaming or reordering these constants changes their names and ordinal positions, so any
         * code that records or compares an origin by name or by position would see different
         * values afterwards.
         */
        Onboarding, Settings
    }
}
