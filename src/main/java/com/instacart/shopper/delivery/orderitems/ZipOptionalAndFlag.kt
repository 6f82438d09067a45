/*
 * Pairs the delivery lookup with the MPI hacking flag in fetchData's zip, so LocalOrItemsFetcher
 * receives both as one value; the delivery optional may be empty.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.BiFunction

internal class ZipOptionalAndFlag : BiFunction<
    ISOptional<ISOrderDelivery>,
    Boolean,
    Pair<ISOptional<ISOrderDelivery>, Boolean>
    > {
    override fun apply(
        orderDelivery: ISOptional<ISOrderDelivery>,
        isMpiHackingEnabled: Boolean
    ): Pair<ISOptional<ISOrderDelivery>, Boolean> {
        return Pair(orderDelivery, isMpiHackingEnabled)
    }
}
