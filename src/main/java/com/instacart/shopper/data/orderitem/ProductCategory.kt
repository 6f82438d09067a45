/*
 * Holds where a product sits in a category hierarchy of up to six levels, each level a name plus a
 * numeric id, all optional. ProductCategoryJsonAdapter maps it to snake_case keys, and
 * Serializable lets it be passed as a Java-serialized value.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property defaults to null, so ProductCategory() with no arguments is a valid empty value.
 */
@JsonClass(generateAdapter = true)
data class ProductCategory(
    @Json(name = "l1_category") val l1Category: String? = null,
    @Json(name = "l1_category_id") val l1CategoryId: Long? = null,
    @Json(name = "l2_category") val l2Category: String? = null,
    @Json(name = "l2_category_id") val l2CategoryId: Long? = null,
    @Json(name = "l3_category") val l3Category: String? = null,
    @Json(name = "l3_category_id") val l3CategoryId: Long? = null,
    @Json(name = "l4_category") val l4Category: String? = null,
    @Json(name = "l4_category_id") val l4CategoryId: Long? = null,
    @Json(name = "l5_category") val l5Category: String? = null,
    @Json(name = "l5_category_id") val l5CategoryId: Long? = null,
    @Json(name = "l6_category") val l6Category: String? = null,
    @Json(name = "l6_category_id") val l6CategoryId: Long? = null
) : Serializable
