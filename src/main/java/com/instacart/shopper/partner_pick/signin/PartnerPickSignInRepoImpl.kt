package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.partner_pick.PartnerPickAnalyticsImpl
import com.instacart.shopper.partner_pick.PartnerPickEndpoint
import com.instacart.shopper.partner_pick.worker.PartnerPickWorkerApiImpl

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
)
