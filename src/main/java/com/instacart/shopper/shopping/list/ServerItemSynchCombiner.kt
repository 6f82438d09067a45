/*
 * Wraps a local and a server item count into one OrderItemSynchUpdate, keeping the
 * local-then-server argument order.
 */
package com.instacart.shopper.shopping.list

import io.reactivex.rxjava3.functions.BiFunction

internal object ServerItemSynchCombiner : BiFunction<Int, Int, ShoppingListResult> {
    override fun apply(local: Int, server: Int): ShoppingListResult {
        return ShoppingListResult.OrderItemSynchUpdate(local, server)
    }
}
