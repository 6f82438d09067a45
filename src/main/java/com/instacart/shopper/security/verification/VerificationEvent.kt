/*
 * Inputs the verification screen sends in: load with a default medium, pick a medium, request a
 * code, type the code, tap help, or press back.
 */
package com.instacart.shopper.security.verification

import com.instacart.shopper.security.verification.data.Medium

sealed class VerificationEvent {

    data class ScreenLoad(val defaultMedium: Medium) : VerificationEvent()

    data class MediumSelect(val medium: Medium) : VerificationEvent()

    /**
     * A nullable forceMedium lets a code request name a medium or leave it out.
     */
    data class CodeRequest(
        val action: String,
        val forceMedium: Medium?
    ) : VerificationEvent()

    data class CodeUpdate(val value: String) : VerificationEvent()

    data class HelpClick(
        val screen: String,
        val grouping: String
    ) : VerificationEvent()

    object BackClick: VerificationEvent()
}
