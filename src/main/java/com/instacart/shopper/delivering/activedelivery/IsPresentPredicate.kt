/*
 * Keeps only present deliveries, so DeliveryOnceMapper never hands ReloadedDeliveryMapper an empty
 * optional to unwrap.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Predicate

internal object IsPresentPredicate : Predicate<ISOptional<ISOrderDelivery>> {
    override fun test(optional: ISOptional<ISOrderDelivery>): Boolean {
        return optional.isPresent()
    }
}
