/*
 * Holds a themed context and has no behavior of its own.
 */
package com.instacart.shopper.delivering.activedelivery.geofence

import androidx.appcompat.view.ContextThemeWrapper

class DeliveryGeofenceUtilsImpl(val context: ContextThemeWrapper) {
}
