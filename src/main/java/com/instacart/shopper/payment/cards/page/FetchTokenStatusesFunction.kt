/*
 * Turns a (String, CardNetwork) pair into a token list lookup, passing the network first and the
 * string second to fetchTokensList, the reverse of the pair's order.
 */
package com.instacart.shopper.payment.cards.page

import com.instacart.shopper.payment.cards.CardNetwork
import com.instacart.shopper.payment.cards.TapAndPayHelper
import com.instacart.shopper.payment.cards.TapAndPayResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class FetchTokenStatusesFunction(
        private val tapAndPayHelper: TapAndPayHelper
) : Function<Pair<String, CardNetwork>, Single<List<TapAndPayResult>>> {

    override fun apply(t: Pair<String, CardNetwork>): Single<List<TapAndPayResult>> {
        return tapAndPayHelper.fetchTokensList(t.second, t.first)
    }
}
