/*
 * Reads the token store's child-token flag on each call; the repo wraps it in Single.fromSupplier,
 * so the read happens at subscription.
 */
package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.functions.Supplier

internal class PartnerPickHasChildTokenSupplier(
    val repo: PartnerPickSignInRepoImpl,
) : Supplier<Boolean> {

    override fun get(): Boolean {
        return repo.tokenStore.hasChildToken()
    }
}
