/*
 * Pulls the associate OAuth token out of a sign-in response; a response with null data throws at
 * the !! instead.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.partner_pick.PartnerPickSignInResponse

import io.reactivex.rxjava3.functions.Function

internal object TokenExtractor : Function<ISResultData<PartnerPickSignInResponse>, String> {
    override fun apply(result: ISResultData<PartnerPickSignInResponse>): String = result.data!!.associateOauthToken
}
