package com.instacart.shopper.vehicle.capture

/**
 * The identifier of the tile to mark selected, mirroring ChangeSelectionEvent.
 */
public data class ChangeSelectionResult(public val id: String) : VehicleCaptureResult()
