/*
 * Bundles the verification data, which may be null, with the photo and consent callbacks for the
 * screen.
 */
package com.telvaren.onboarding.ui.idVerification

import com.telvaren.onboarding.model.IdentityVerificationData

data class PrivacyConsentForIDVSpec(
    val identityVerificationData: IdentityVerificationData?,
    val onTakePhotoClick: () -> Unit,
    val onPrivacyConsentForIDVGiven: () -> Unit,
)
