/*
 * Lists the sign-in failures the server can report. Each entry pairs a server error key with
 * string resources for a sheet's title, subtitle and button, and with a reason for proceeding
 * without a PIN. PartnerPickSignInException.from compares an HTTP error body's key with each key,
 * and a key that matches no entry gives a null error.
 */
package com.instacart.shopper.partner_pick.signin

import androidx.annotation.StringRes
import com.instacart.shopper.partner.pick.impl.R

internal enum class PartnerPickSignInError(
    val key: String,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val buttonResId: Int,
    val proceedWithoutPinReason: String
) {
    ALREADY_WORKING(
        key = "partner_pick_already_working",
        titleResId = R.string.is_partnerPickSignInSheet_titleAlreadyWorking,
        subtitleResId = R.string.is_partnerPickSignInSheet_subtitleAlreadyWorking,
        buttonResId = com.instacart.shopper.core.utils.android.R.string.text_try_again,
        proceedWithoutPinReason = "pin_already_working"
    ),
    INVALID_PIN(
        key = "partner_pick_no_associate_for_pin",
        titleResId = R.string.is_partnerPickSignInSheet_titleInvalidPin,
        subtitleResId = R.string.is_partnerPickSignInSheet_subtitleInvalidPin,
        buttonResId = com.instacart.shopper.core.utils.android.R.string.ok,
        proceedWithoutPinReason = "no_associate_for_pin"
    ),
    /**
     * Shares the proceedWithoutPinReason "pin_already_working" with ALREADY_WORKING, so that
     * reason alone can't tell the two apart.
     */
    ALREADY_SIGNED_IN(
        key = "partner_pick_already_signed_in",
        titleResId = R.string.is_partnerPickSignInSheet_titleAlreadySignedIn,
        subtitleResId = R.string.is_partnerPickSignInSheet_subtitleAlreadySignedIn,
        buttonResId = com.instacart.shopper.core.utils.android.R.string.text_try_again,
        proceedWithoutPinReason = "pin_already_working"
    ),
    /**
     * This is the only entry whose proceedWithoutPinReason is "unknown".
     */
    BATCH_IN_PROGRESS(
        key = "partner_pick_batch_in_progress",
        titleResId = R.string.is_partnerPickSignInSheet_titleBatchInProgress,
        subtitleResId = R.string.is_partnerPickSignInSheet_subtitleBatchInProgress,
        buttonResId = com.instacart.shopper.core.utils.android.R.string.ok,
        proceedWithoutPinReason = "unknown"
    )
}
