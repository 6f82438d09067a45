/*
 * Turns any sign-in failure into a failed Single that carries a PartnerPickSignInException, so
 * downstream code sees one error type.
 */
package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal object PartnerPickSignInErrorMapper : Function<Throwable, Single<String>> {

    override fun apply(throwable: Throwable): Single<String> {
        return Single.error(PartnerPickSignInException.from(throwable))
    }
}
