/*
 * Names the device checks: GPS accuracy, network connectivity, plus UNKNOWN.
 */
package com.instacart.shopper.diagnostic.tool.api

enum class DeviceCheckEnum {
    UNKNOWN,
    GPS_ACCURACY,
    NETWORK_CONNECTIVITY,
}
