/*
 * Takes an associate OAuth token and stores it, together with the PIN captured at construction,
 * through the repo's authentication repository.
 */
package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.functions.Consumer

internal class PartnerPickCredentialsConsumer(
    val repo: PartnerPickSignInRepoImpl,
    val pin: String,
) : Consumer<String> {

    override fun accept(associateOauthToken: String) {
        repo.authRepo.setPartnerPickerCredentials(associateOauthToken, pin)
    }
}
