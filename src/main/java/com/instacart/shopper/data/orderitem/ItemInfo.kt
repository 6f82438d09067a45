/*
 * Models an item as one of two sealed cases. It is either a catalog item referenced by numeric id,
 * or a shopper-added item that carries its own name, alcohol flag, unit cost, units, optional UPC
 * and product type.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonClass

sealed interface ItemInfo {
    @JsonClass(generateAdapter = true)
    data class CatalogItem(val itemId: Long) : ItemInfo

    @JsonClass(generateAdapter = true)
    data class ShopperAddedItem(
        val displayName: String,
        val isAlcoholic: Boolean,
        val costPricePerUnit: Double,
        val costUnit: CostUnit,
        val requestUnit: CustomerRequestUnit,
        val upc: String?,
        val productType: ProductType,
    ) : ItemInfo
}
