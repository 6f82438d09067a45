/*
 * Rx mapping function that unwraps the Referrals payload from an ISResultData, throwing
 * NullPointerException when data is null.
 */
package com.instacart.shopper.referrals

import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.functions.Function

object ReferralsDataExtractor : Function<ISResultData<Referrals>, Referrals> {
    override fun apply(dataResult: ISResultData<Referrals>): Referrals {
        return dataResult.data!!
    }
}
