package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.partner_pick.PartnerPickEndpoint
import com.instacart.shopper.partner_pick.worker.PartnerPickWorkerApiImpl

/**
 * Collaborators for the variant partner-pick sign-in path:
 *  - [endpoint] → partner-pick sign-in request
 *  - [authRepo] → stores the partner picker credentials after sign-in succeeds
 *  - [batchRepo] → in-flight-batch gate (currentActiveBatches)
 */
class PartnerPickSignInVariant constructor(
    val endpoint: PartnerPickEndpoint,
    val authRepo: AuthenticationRepoApiImpl,
    val tokenStore: TokenStore,
    val batchRepo: ISBatchRepoApi,
    val workerApi: PartnerPickWorkerApiImpl,
)
