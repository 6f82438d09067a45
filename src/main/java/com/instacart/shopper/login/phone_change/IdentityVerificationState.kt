package com.instacart.shopper.login.phone_change

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.composite_text.spanned.SpannedRichText

/**
 * Sealed, so every identity verification state is one of the subtypes declared here.
 */
sealed class IdentityVerificationState : PhoneChangeFlowState {
    /**
     * Every subtype must carry reportId, so it can be read without checking the concrete type. In
     * GarsavexVerificationState only bannerUrl may be null.
     */
    abstract val reportId: String
    /**
     * @param reportId Report id
     * @param vendorReferenceId Id for the vendor verification session
     * @param vendorSessionUrl Url for the vendor verification session
     * @param title Title text
     * @param button Button label text
     * @param message Message text
     * @param disclaimer Disclaimer text
     * @param bannerUrl Optional banner url
     */
    data class GarsavexVerificationState(
        override val reportId: String,
        val vendorReferenceId: String,
        val vendorSessionUrl: String,
        val title: ValueText,
        val button: ResourceText,
        val message: String,
        val disclaimer: SpannedRichText,
        val bannerUrl: String?,
    ) : IdentityVerificationState()
}
