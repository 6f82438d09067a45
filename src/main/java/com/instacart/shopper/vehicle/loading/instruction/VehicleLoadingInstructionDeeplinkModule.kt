/*
 * Deep link entry that returns an explicit intent for the activity. This intent carries no extras,
 * so the activity's batch id falls back to -1.
 */
package com.instacart.shopper.vehicle.loading.instruction

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object VehicleLoadingInstructionDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun vehicleLoadingInstruction(context: Context): Intent = Intent(context, VehicleLoadingInstructionActivity::class.java)

}
