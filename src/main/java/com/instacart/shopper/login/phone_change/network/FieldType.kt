/*
 * Lists the form field kinds with their JSON strings; TEXT carries the DefaultValue annotation.
 */
package com.instacart.shopper.login.phone_change.network

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class FieldType {
    @Json(name = "text")
    @DefaultValue
    TEXT,

    @Json(name = "phone")
    PHONE,

    @Json(name = "code")
    CODE
}
