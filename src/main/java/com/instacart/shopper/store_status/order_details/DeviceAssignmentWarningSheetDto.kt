/*
 * Text for a device warning sheet: a title, a subtitle and two button labels.
 */
package com.instacart.shopper.store_status.order_details

data class DeviceAssignmentWarningSheetDto (
    val title: String,
    val subtitle: String,
    val secondaryButtonText: String,
    val primaryButtonText: String,
)
