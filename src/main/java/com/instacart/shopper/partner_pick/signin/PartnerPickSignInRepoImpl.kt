package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.partner_pick.PartnerPickAnalyticsImpl
import com.instacart.shopper.partner_pick.PartnerPickEndpoint
import com.instacart.shopper.partner_pick.worker.PartnerPickWorkerApiImpl
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Holds the dependencies shared by the sign-in helper classes, which reach them through this
 * object.
 */
class PartnerPickSignInRepoImpl(
    val delegate: PartnerPickSignInDelegate,
    val endpoint: PartnerPickEndpoint,
    val authRepo: AuthenticationRepoApiImpl,
    val tokenStore: TokenStore,
    val workerApi: PartnerPickWorkerApiImpl,
    val driverRepo: ISDriverRepoApi,
    val analytics: PartnerPickAnalyticsImpl,
) {

    /**
     * With the reassign-on-sign-in flag on, the variant path runs, which takes no batch id (the
     * batch goes through [reassignBatchToPartnerPicker]); otherwise the control path, which
     * reassigns an assigned batch itself.
     */
    fun signIn(batchId: Long?, pin: String): Completable = Completable.defer(
        if (delegate.roulette.reassignBatchOnSignIn()) {
            PartnerPickSignInSupplier(batchId, delegate.variant, pin)
        } else {
            SignInCompletableSupplier(delegate.control, batchId, pin)
        }
    )

    /**
     * Signs in and reassigns the batch to the partner picker; no active-batch check is made.
     */
    fun reassignBatchToPartnerPicker(pin: String, batchId: Long): Completable =
        Completable.defer(SignInCompletableSupplier(delegate.control, batchId, pin))

    /**
     * Whether a partner picker is signed in, read from the token store at subscription.
     */
    fun findSignedInPartnerPickAsync(): Single<Boolean> =
        Single.fromSupplier(PartnerPickHasChildTokenSupplier(this))

    /**
     * Signs the partner picker out (remotely when [signOutRemotely]), then clears the stored
     * token and PIN.
     */
    fun signOut(signOutRemotely: Boolean): Completable =
        Completable.defer(PartnerPickSignOutSupplier(signOutRemotely, this))
            .doOnComplete(PartnerPickClearCredentialsAction(this))
}
