/*
 * Three validation stages for a session's item location; the session adapter substitutes
 * NONE_VALIDATED when the field is absent.
 */
package com.instacart.shopper.data.wms.cycle_count

enum class ItemLocationValidationState {
    NONE_VALIDATED,
    LOCATION_VALIDATED,
    ALL_VALIDATED,
}
