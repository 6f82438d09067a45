/*
 * A deep link entry that builds an explicit Intent for VehicleCaptureActivity; @JvmStatic exposes
 * it to Java as a static method.
 */
package com.instacart.shopper.vehicle.capture

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

public object VehicleCaptureDeeplink {

    @ShopperDeepLink
    @JvmStatic
    public fun vehicleCaptureActivity(context: Context): Intent {
        return Intent(context, VehicleCaptureActivity::class.java)
    }
}
