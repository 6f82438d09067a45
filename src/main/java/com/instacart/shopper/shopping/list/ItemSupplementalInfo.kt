/*
 * Holds one nullable item index as an internal value type.
 */
package com.instacart.shopper.shopping.list

internal data class ItemSupplementalInfo(
    val itemIndex: Int?
)
