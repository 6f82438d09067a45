/*
 * Lists two kinds of digital scales education view: orientation and manual entry.
 */
package com.instacart.shopper.picking.digital.scales

enum class DigitalScalesEducationViewType {
    ORIENTATION,
    MANUAL_ENTRY
}
