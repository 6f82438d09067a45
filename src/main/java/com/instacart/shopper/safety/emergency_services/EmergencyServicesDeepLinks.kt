/*
 * Deep-link entry points marked with ShopperDeepLink, each returning an explicit Intent for one
 * activity: the emergency contact screen or the EULA content screen. JvmStatic lets Java callers
 * reach them without going through INSTANCE.
 */
package com.instacart.shopper.safety.emergency_services

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.safety.emergency_services.eula_content.EulaContentActivity

object EmergencyServicesDeepLinks {
    @ShopperDeepLink
    @JvmStatic
    fun emergencyContact(context: Context): Intent =
        Intent(context, EmergencyContactActivity::class.java)

    @ShopperDeepLink
    @JvmStatic
    fun eulaContent(context: Context): Intent =
        Intent(context, EulaContentActivity::class.java)
}
