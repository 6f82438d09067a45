/*
 * Counter step that ignores the key: a null count becomes 1, and any other count goes up by one.
 */
package com.instacart.shopper.picking.item.scan

internal object ReplacementCountIncrement : (Long?, Int?) -> Int {
    override fun invoke(key: Long?, value: Int?): Int {
        return (value ?: 0) + 1
    }
}
