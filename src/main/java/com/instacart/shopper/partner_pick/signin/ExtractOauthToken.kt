/*
 * Maps a partner-pick sign-in response to its associate OAuth token; SignInFlow applies it after
 * ExtractSignInResponse.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.partner_pick.PartnerPickSignInResponse
import io.reactivex.rxjava3.functions.Function

class ExtractOauthToken :
    Function<PartnerPickSignInResponse, String> {
    override fun apply(t: PartnerPickSignInResponse): String {
        return t.associateOauthToken
    }
}
