/*
 * Outcomes a multi-scan can record, each paired with its lowercase string value.
 */
package com.instacart.shopper.picking.multi.scan

enum class ItemStatus(val value: String) {
    FOUND("found"),
    REPLACE("replace")
}
