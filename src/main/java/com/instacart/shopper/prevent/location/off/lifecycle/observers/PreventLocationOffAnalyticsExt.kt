/*
 * Lists a label for each unmet location dependency, checked in this order: permissions, GPS
 * provider, then network provider. The list is empty when all three are met.
 */
package com.instacart.shopper.prevent.location.off.lifecycle.observers

import com.instacart.shopper.location.LocationDependencyManager

internal fun LocationDependencyManager.reasonForNoLocationOff(): List<String> {
    return buildList {
        if (!arePermissionsGranted())
            add("location_not_granted")
        if (!isGpsProviderEnabled())
            add("location_not_granted_globally")
        if (!isNetworkProviderEnabled())
            add("precise_location_not_granted")
    }
}
