/*
 * A data-less vehicle capture event; because it is a plain class, instances compare by identity.
 */
package com.instacart.shopper.vehicle.capture

public class ScreenLoad : VehicleCaptureEvent()
