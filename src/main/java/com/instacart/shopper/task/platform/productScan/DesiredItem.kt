/*
 * Plain value holding an optional image URL, name and size for an item.
 */
package com.instacart.shopper.task.platform.productScan

data class DesiredItem(
    val imageUrl: String?,
    val name: String?,
    val size: String?
)
