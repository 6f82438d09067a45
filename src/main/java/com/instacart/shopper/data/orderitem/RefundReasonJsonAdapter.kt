/*
 * Moshi adapter that reads and writes a RefundReason as its bare wire string. Unrecognised strings
 * read as Unknown instead of failing.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

object RefundReasonJsonAdapter {
    @FromJson
    fun fromJson(reasonString: String): RefundReason {
        return RefundReason.fromReasonString(reasonString)
    }

    @ToJson
    fun toJson(reason: RefundReason): String {
        return reason.reasonString
    }
}
