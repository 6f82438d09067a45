/*
 * Display-ready descriptions of the consent screen's two variants, each pairing a
 * SelfieCheckConsentData subtype with its text specs and artwork.
 */
package com.instacart.shopper.selfie_checks.consent

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.text.TextSpec

sealed class SelfieCheckConsentSpec {

    /**
     * The selfie variant uses a Lottie animation and has only a take-photo text.
     */
    data class SelfieCheckSpec(
        val data: SelfieCheckConsentData.SelfieCheckVerification,
        val takePhotoSpec: TextSpec,
        val selfieCompositionSpec: LottieCompositionSpec
    ) :
        SelfieCheckConsentSpec()

    /**
     * The ID variant uses an integer illustration resource and has both continue and take-photo
     * texts.
     */
    data class IdentityVerificationSpec(
        val data: SelfieCheckConsentData.IdentityVerification,
        val continueSpec: TextSpec,
        val takePhotoSpec: TextSpec,
        val idIllustrationRes: Int
    ) : SelfieCheckConsentSpec()
}
