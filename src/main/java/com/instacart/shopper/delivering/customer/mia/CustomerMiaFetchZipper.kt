package com.instacart.shopper.delivering.customer.mia

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery
import com.instacart.shopper.omega.state.OmegaStateDelivery
import io.reactivex.rxjava3.functions.Function3

/**
 * Keeps the stored delivery, the omega meta and the screen's delivery model together, unchanged.
 */
object CustomerMiaFetchZipper : Function3<
    ISOptional<ISOrderDelivery>,
    OmegaStateDelivery.MetaDelivery,
    DeliveringOrderDelivery,
    Triple<ISOptional<ISOrderDelivery>, OmegaStateDelivery.MetaDelivery, DeliveringOrderDelivery>
    > {
    override fun apply(
        delivery: ISOptional<ISOrderDelivery>,
        meta: OmegaStateDelivery.MetaDelivery,
        deliveringOrderDelivery: DeliveringOrderDelivery
    ): Triple<ISOptional<ISOrderDelivery>, OmegaStateDelivery.MetaDelivery, DeliveringOrderDelivery> =
        Triple(delivery, meta, deliveringOrderDelivery)
}
