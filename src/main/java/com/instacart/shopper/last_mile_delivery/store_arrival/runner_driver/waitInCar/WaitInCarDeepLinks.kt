/*
 * Builds an explicit intent for WaitInCarActivity as a static deep-link target; it adds no batch
 * extras.
 */
package com.instacart.shopper.last_mile_delivery.store_arrival.runner_driver.waitInCar

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object WaitInCarDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun waitInCar(context: Context): Intent =
            Intent(context, WaitInCarActivity::class.java)

}
