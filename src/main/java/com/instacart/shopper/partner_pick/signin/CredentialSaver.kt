/*
 * Stores the token emitted by a successful sign-in, with the pin it was requested for, through the
 * variant's auth repository.
 */
package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.functions.Consumer

internal class CredentialSaver(
    private val variant: PartnerPickSignInVariant,
    private val pin: String,
) : Consumer<String> {
    override fun accept(associateOauthToken: String) {
        variant.authRepo.setPartnerPickerCredentials(associateOauthToken, pin)
    }
}
