/*
 * Base type for one-off effects of this screen; it declares no subtypes.
 */
package com.instacart.shopper.vehicle.loading.instruction

import com.instacart.shopper.mvi.MviEffect

sealed class VehicleLoadingInstructionEffect : MviEffect()
