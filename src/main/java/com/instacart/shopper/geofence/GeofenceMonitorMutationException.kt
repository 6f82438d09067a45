package com.instacart.shopper.geofence

/**
 * Error type used when geofence monitoring cannot be set up.
 */
class GeofenceMonitorMutationException(message: String) : Exception(message)
