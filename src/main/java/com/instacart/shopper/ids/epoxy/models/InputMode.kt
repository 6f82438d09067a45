/*
 * Selects which layout InputEpoxyModel inflates for an input field.
 */
package com.instacart.shopper.ids.epoxy.models

enum class InputMode {
    TEXT,

    SMS_CODE,

    BAG_CODE,

    BAG_ID
}
