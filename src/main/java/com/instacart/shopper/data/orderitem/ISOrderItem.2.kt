package com.instacart.shopper.data.orderitem

import com.instacart.shopper.ext.isNotEmptyNorNull

/**
 * This returns null when orderItemChanges is empty or no change has REPLACEMENT_REQUEST_BY_USER.
 */
fun ISOrderItem.findCustomerRequestedChange(): ISOrderItemChange? {
    // Look for the most recent item change where the request was made by the user and reverse
// iterate the list to get the most recent item change for this orderItem
    for (itemChange in orderItemChanges.asReversed()) {
        if (itemChange.request == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER) {
            return itemChange
        }
    }
    return null
}

/**
 * A user description counts only for user-added items. A newline separates it from
 * specialInstructions only when both are present.
 */
val ISOrderItem.consolidatedInstructionsHtml: String
    get() = buildString {
        item.run {
            if (isUserAdded && userDescription.isNotEmptyNorNull()) {
                append(userDescription)
            }
        }

        specialInstructions.takeIf { it.isNotEmptyNorNull() }?.let {
            if (isNotEmpty()) {
                appendLine()
            }
            append(it)
        }
    }

/**
 * This never returns true. An already deferred item gives false, and false or null in isDeferred
 * is returned unchanged.
 */
fun ISOrderItem.shouldMarkDeferred(): Boolean? =
    if (isDeferred == true) {
        false
    } else {
        isDeferred
    }
