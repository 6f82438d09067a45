package com.instacart.shopper.vehicle.capture

/**
 * A tap on the tile with this identifier.
 */
public data class ChangeSelectionEvent(public val id: String) : VehicleCaptureEvent()
