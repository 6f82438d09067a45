/*
 * Saves the extracted OAuth token with the entered pin, which may be null, through the
 * authentication repository.
 */
package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.functions.Consumer

class StoreSignInCredentials(
    private val control: PartnerPickSignInControl,
    private val pin: String?,
) : Consumer<String> {
    override fun accept(t: String) {
        control.authRepo.setPartnerPickerCredentials(t, pin)
    }
}
