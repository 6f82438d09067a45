/*
 * Finds the first item-scan step among order review steps, in list order, or null when none
 * exists.
 */
package com.instacart.shopper.delivering.state.rpc.ext

import com.instacart.shopper.delivering.state.rpc.DeliveringOrderDelivery

fun List<DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep>.getItemScanStep(): DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.ItemScanData? =
    this.firstNotNullOfOrNull { it as? DeliveringOrderDelivery.DeliveringOptions.OrderReviewStep.ItemScanData }
