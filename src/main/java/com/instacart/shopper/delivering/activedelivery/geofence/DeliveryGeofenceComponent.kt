/*
 * Lets the dependency graph fill the injected fields of DeliveryGeofenceReceiver before it uses
 * them.
 */
package com.instacart.shopper.delivering.activedelivery.geofence

interface DeliveryGeofenceComponent {
  fun inject(deliveryGeofenceReceiver: DeliveryGeofenceReceiver)
}
