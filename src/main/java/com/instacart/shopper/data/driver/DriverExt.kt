/*
 * Builds a map of driver attributes under snake_case keys. Ids are turned into strings, the role
 * flags stay booleans, and debug is always false.
 */
package com.instacart.shopper.data.driver

import com.instacart.shopper.core.utils.android.DeviceIdHolderImpl

fun ISDriver?.rouletteParams(deviceIdHolder: DeviceIdHolderImpl): Map<String, Any> = buildMap {
    if(this@rouletteParams != null) {
        put("id", "$id")
        put("warehouse_location_id", "$currentOrRecentWarehouseLocationId")
        put("warehouse_id", "$currentOrRecentWarehouseId")
        put("is_partner_employee", isPartnerPick())
        put("country_id", "${country.id}")
        put("region_id", "$primaryRegionId")
        put("zone_id", primaryZoneId)
        put("role_admin", hasAdminRole())
        put("debug", false)
    }
    // device_id is added even when the driver is null, so a null receiver yields a one-entry map.
    put("device_id", deviceIdHolder.getDeviceId())
}
