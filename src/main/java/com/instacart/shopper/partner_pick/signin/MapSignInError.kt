/*
 * Turns any sign-in failure into an error Single carrying whatever PartnerPickSignInException.from
 * builds from it.
 */
package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class MapSignInError :
    Function<Throwable, Single<String>> {
    override fun apply(t: Throwable): Single<String> {
        return Single.error(PartnerPickSignInException.from(t))
    }
}
