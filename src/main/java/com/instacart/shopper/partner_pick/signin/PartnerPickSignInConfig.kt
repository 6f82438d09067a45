/*
 * Sign-in variants. START_BREAK hides the close button and the forgot-PIN option, and uses the
 * pause wording for proceeding without a PIN.
 */
package com.instacart.shopper.partner_pick.signin

import androidx.annotation.StringRes

import com.instacart.shopper.partner_pick.R

enum class PartnerPickSignInConfig(
    @StringRes val proceedWithoutPinResId: Int,
    val closeButtonVisible: Boolean = true,
    val forgotPinVisible: Boolean = true
) {

    START_BREAK(
        R.string.is_partnerPickSignIn_forgotPin_pause,
        closeButtonVisible = false,
        forgotPinVisible = false
    )

}
