/*
 * Three cancellation methods, each bound by @Json to the string used on the wire.
 */
package com.instacart.shopper.schedule.models

import com.squareup.moshi.Json

enum class ShiftCancellationMethod {
    @Json(name = "in_app")
    IN_APP,
    @Json(name = "contact_manager")
    CONTACT_MANAGER,
    @Json(name = "disabled")
    DISABLED
}
