/*
 * The sealed base for vehicle capture MVI events, which ActionEvent and ScreenLoad extend.
 */
package com.instacart.shopper.vehicle.capture

import com.instacart.shopper.mvi.MviEvent

public sealed class VehicleCaptureEvent : MviEvent()
