/*
 * Names the two kinds of required checkout action, mapped to camelCase JSON strings.
 */
package com.instacart.telvaren.v2.model

import com.squareup.moshi.Json

enum class ISCheckoutActionType {
    @Json(name = "insufficientFunds")
    INSUFFICIENT_FUNDS,

    @Json(name = "invalidLines")
    INVALID_LINES
}
