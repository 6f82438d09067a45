/*
 * Detail view kinds matched by their exact JSON names; the unknown kind has the DefaultValue
 * annotation instead of a Json name.
 */
package com.instacart.shopper.data.dashboard

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class DetailViewType {
    @Json(name = "DETAIL_VIEW_TYPE_BATCH_VIEW")
    DETAIL_VIEW_TYPE_BATCH_VIEW,
    @Json(name = "DETAIL_VIEW_TYPE_DELIVERY_VIEW")
    DETAIL_VIEW_TYPE_DELIVERY_VIEW,
    @DefaultValue
    DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN,
}
