/*
 * Enum of result request codes, holding ORDER_ITEMS as its single value.
 */
package com.instacart.shopper.checkout.self.padding.extra.items

enum class ResultRequestCode {
    ORDER_ITEMS
}
