/*
 * Pulls the associate OAuth token out of a sign-in result; because of the !!, a result with no
 * data throws a NullPointerException, which RxJava delivers as an error.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.partner_pick.PartnerPickSignInResponse

import io.reactivex.rxjava3.functions.Function

internal object PartnerPickSignInTokenMapper : Function<ISResultData<PartnerPickSignInResponse>, String> {

    override fun apply(result: ISResultData<PartnerPickSignInResponse>): String {
        return result.data!!.associateOauthToken
    }
}
