/*
 * Groups check configs, empty by default, with an optional eyebrow title.
 */
package com.instacart.shopper.diagnostic.tool.api

data class DeviceStatusConfigs(
    val deviceStatusConfigs: List<DeviceStatusConfig> = emptyList(),
    val eyebrowTitle: String? = null,
)
