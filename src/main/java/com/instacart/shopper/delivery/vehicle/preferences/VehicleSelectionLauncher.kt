package com.instacart.shopper.delivery.vehicle.preferences

/**
 * Declares no members, so implementing it needs no methods.
 */
public interface VehicleSelectionLauncher
