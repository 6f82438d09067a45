/*
 * Task kinds named in lowercase; the suppression silences the enum naming inspection.
 */
package com.instacart.shopper.data.batch

@Suppress("EnumEntryName")
enum class ISTaskType {
    running,
    picking,
    picking_up_order_delivery,
    delivering
}
