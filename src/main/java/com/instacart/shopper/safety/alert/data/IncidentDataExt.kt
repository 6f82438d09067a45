/*
 * Logs a warning that carries the missing incident field, which may be null, under
 * safety_alert.missing_field.
 */
package com.instacart.shopper.safety.alert.data

import com.instacart.shopper.log.LogValue

internal fun missingData(missingField: String?) {
    logger().w("Missing required incident data", LogValue("safety_alert.missing_field", missingField))
}
