/*
 * Configures one check with an optional required value and unsatisfactory delay seconds.
 */
package com.instacart.shopper.diagnostic.tool.api

data class DeviceStatusConfig(
    val type: DeviceCheckEnum,
    val valueRequired: String?,
    val unsatisfactoryDelaySeconds: Int,
)
