/*
 * Hands every Throwable it receives to the activity's showIDSError extension, which displays the
 * error.
 */
package com.instacart.shopper.shopping.list

import com.instacart.shopper.core.errors.showIDSError

class ShowIdsErrorFunction(private val activity: ShoppingListActivity) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        activity.showIDSError(error)
    }
}
