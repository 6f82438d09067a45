/*
 * Sealed base for vehicle capture results, extending MviResult.
 */
package com.instacart.shopper.vehicle.capture

import com.instacart.shopper.mvi.MviResult

sealed class VehicleCaptureResult : MviResult()
