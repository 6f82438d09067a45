/*
 * Bundles the dependencies the sign-in steps share. SignInCompletableSupplier reads tokenStore and
 * batchRepo, SignInFlow calls endpoint and tokenStore, and StoreSignInCredentials writes through
 * authRepo.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.partner_pick.PartnerPickEndpoint
import com.instacart.shopper.partner_pick.worker.PartnerPickWorkerApiImpl

class PartnerPickSignInControl(
    val endpoint: PartnerPickEndpoint,
    val authRepo: AuthenticationRepoApiImpl,
    val tokenStore: TokenStore,
    val batchRepo: ISBatchRepoApi,
    val workerApi: PartnerPickWorkerApiImpl,
)
