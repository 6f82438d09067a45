/*
 * Unwraps the sign-in result's payload for the later steps.
 */
package com.instacart.shopper.partner_pick.signin

import com.instacart.shopper.network.ISResultData
import com.instacart.shopper.partner_pick.PartnerPickSignInResponse
import io.reactivex.rxjava3.functions.Function

class ExtractSignInResponse :
    Function<ISResultData<PartnerPickSignInResponse>, PartnerPickSignInResponse> {
    override fun apply(t: ISResultData<PartnerPickSignInResponse>): PartnerPickSignInResponse {
        // A null payload throws NullPointerException, which SignInFlow's chain then passes to
        // MapSignInError.
        return t.data!!
    }
}
