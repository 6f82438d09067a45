/*
 * Replaces any sign-in failure with a Single that fails on the PartnerPickSignInException built
 * from it, for use with onErrorResumeNext.
 */
package com.instacart.shopper.partner_pick.signin

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object ErrorMapper : Function<Throwable, SingleSource<String>> {
    override fun apply(ex: Throwable): Single<String> = Single.error(PartnerPickSignInException.from(ex))
}
