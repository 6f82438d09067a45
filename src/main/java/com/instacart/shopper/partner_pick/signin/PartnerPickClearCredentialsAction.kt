/*
 * Runs when sign-out completes and clears the token store's partner picker credentials by setting
 * both the token and the PIN to null.
 */
package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.functions.Action

internal class PartnerPickClearCredentialsAction(
    val repo: PartnerPickSignInRepoImpl,
) : Action {

    override fun run() {
        repo.tokenStore.setPartnerPickerCredentials(null, null)
    }
}
