/*
 * Finds a bag by scan identifier: the first match in list order, or null when none matches.
 */
package com.instacart.shopper.delivering.state.rpc.ext

import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery

fun DeliveringOrderDelivery.DeliveringBag.bagById(scanIdentifier: String): DeliveringOrderDelivery.DeliveringBag.Bag? {
    return bags.firstOrNull { it.bagScanIdentifier == scanIdentifier }
}
