/*
 * Maps the max delivery distance deep link to an explicit intent that opens the activity, with no
 * extras.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object ComplianceMaxDeliveryDistanceDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun complianceMaxDeliveryDistance(context: Context): Intent {
        return Intent(context, ComplianceMaxDeliveryDistanceActivity::class.java)
    }
}
