/*
 * The sealed base for vehicle capture MVI effects, which ActionEffect extends.
 */
package com.instacart.shopper.vehicle.capture

import com.instacart.shopper.mvi.MviEffect

public sealed class VehicleCaptureEffect : MviEffect()
