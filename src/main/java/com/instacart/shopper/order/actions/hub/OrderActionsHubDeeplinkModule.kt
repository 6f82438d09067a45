/*
 * Builds the deep-link Intent for the hub activity; it adds no extras, so the activity falls back
 * to batch id -1 and the UNKNOWN support type.
 */
package com.instacart.shopper.order.actions.hub

import android.content.Context
import android.content.Intent

import com.instacart.shopper.navigation.ShopperDeepLink

object OrderActionsHubDeeplinkModule {

    @JvmStatic
    @ShopperDeepLink
    fun orderActionsHub(
        context: Context,
    ): Intent = Intent(
        context,
        OrderActionsHubActivity::class.java,
    )
}
