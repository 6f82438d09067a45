/*
 * Maps three code-scan timing choices to the JSON strings Moshi reads and writes for them; the
 * constant named BEFORE_PAYMENT uses the string "default".
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.Json

enum class CodeScanTiming {

    @Json(name = "code_before_items")
    BEFORE_ITEMS,

    @Json(name = "default")
    BEFORE_PAYMENT,

    @Json(name = "during_item_scan")
    DURING_ITEM_SCAN
}
