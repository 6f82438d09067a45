/*
 * Records one check's outcome: optional required and measured values, plus pass flag.
 */
package com.instacart.shopper.diagnostic.tool.api

data class DeviceStatus(
    val type: DeviceCheckEnum,
    val valueRequired: String? = null,
    val valueRecorded: Double? = null,
    val isSatisfactory: Boolean,
)
