/*
 * Lists the manual and automation sources of a flashing status change, each with a lowercase
 * string value.
 */
package com.instacart.shopper.picking.p2l

enum class StatusChangeSource(val value: String) {
    MANUAL("manual"),
    AUTOMATION("automation")
}
