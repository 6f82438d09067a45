package com.instacart.shopper.data.batch

import com.instacart.shopper.moshi.adapter.DefaultValue
import com.squareup.moshi.Json

enum class ISPaymentInstructionType {

    @DefaultValue
    @Json(name = "physical")
    PHYSICAL,

    @Json(name = "physical_virtual")
    PHYSICAL_VIRTUAL,

    @Json(name = "virtual")
    VIRTUAL,
}
