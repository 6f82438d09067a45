/*
 * An Rx predicate that is true when a list of order deliveries holds no elements.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.data.delivery.ISOrderDelivery
import io.reactivex.rxjava3.functions.Predicate

object EmptyListPredicate : Predicate<List<ISOrderDelivery>> {
    override fun test(t: List<ISOrderDelivery>) = t.isEmpty()
}
