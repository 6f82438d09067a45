/*
 * Declares an empty class that javax.inject can construct without arguments.
 */
package com.instacart.shopper.vehicle.loading.instruction

import javax.inject.Inject

class VehicleLoadingInstructionTransformerImpl @Inject constructor() {
}
