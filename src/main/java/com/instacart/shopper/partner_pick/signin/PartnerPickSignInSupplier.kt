package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

/**
 * Runs the active-batch gate then, if it passes and no pin is stored yet, calls
 * [com.instacart.shopper.partner_pick.PartnerPickEndpoint.signIn] with the pin and parent token and persists the
 * returned `associateOauthToken` via [com.instacart.shopper.auth.AuthenticationRepoApiImpl.setPartnerPickerCredentials].
 *
 * Batch reassignment is not chained here; a non-null [batchId] is rejected.
 */
internal class PartnerPickSignInSupplier(
    private val batchId: Long?,
    private val variant: PartnerPickSignInVariant,
    private val pin: String,
) : Supplier<Completable> {
    override fun get(): Completable {
        // This throws IllegalArgumentException from get() itself, before any batch query is made.
        require(batchId == null) {
            "Variant path expects no batchId; batch reassignment is handled via reassignBatchToPartnerPicker"
        }
        // The active-batch check always runs first, and the sign-in request is only reached
        // through BatchGate.
        return variant.batchRepo
            .currentActiveBatches()
            .map(ActiveBatchFilter)
            .flatMapCompletable(BatchGate(variant, pin))
    }
}
