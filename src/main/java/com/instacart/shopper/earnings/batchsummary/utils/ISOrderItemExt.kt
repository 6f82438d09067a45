/*
 * Maps an order item's status and quantities to the kind of change shown for it. Replaced and
 * to-refund statuses map directly. A found item is checked in this order: a weight change first,
 * then added units or a driver id, then fewer units. Any other status yields NoChange.
 */
package com.instacart.shopper.earnings.batchsummary.utils

import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.earnings.batchsummary.data.ChangedOrderType

val ISOrderItem.toChangedOrderType: ChangedOrderType
	get() = when (status) {
		ISOrderItem.OrderItemStatus.REPLACED -> ChangedOrderType.Replaced
		ISOrderItem.OrderItemStatus.FOUND -> {
			// Only a delivered weight that differs from the ordered weight counts as a weight adjustment
			if (deliveredWeight != null && orderedWeight != deliveredWeight) {
				ChangedOrderType.WeightAdjusted
			} else if (addedByDriverId > 0 || (orderedUnits < deliveredUnits)) {
				ChangedOrderType.Added
			} else if (orderedUnits > deliveredUnits) {
				ChangedOrderType.Refunded
			} else {
				ChangedOrderType.NoChange
			}
		}
		ISOrderItem.OrderItemStatus.TO_REFUND -> ChangedOrderType.Refunded
		else -> ChangedOrderType.NoChange
	}
