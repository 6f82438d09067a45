/*
 * Handles the safety alert deep link by building an intent for SafetyAlertActivity and, only when
 * the extras carry no "route_class" value, a back stack with the home route underneath it. The
 * intent and the optional stack are returned together as a DeepLinkMethodResult.
 */
package com.instacart.shopper.safety.alert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import com.airbnb.deeplinkdispatch.DeepLinkMethodResult
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.scopes.ComponentHolder

object SafetyAlertDeepLinks {

    @JvmStatic
    @ShopperDeepLink
    fun safetyAlert(context: Context, extras: Bundle): DeepLinkMethodResult {
        val intent = Intent(context, SafetyAlertActivity::class.java)
        // getString returns null when the key is absent, and that null alone picks the branch
        // below.
        val routeClass = extras.getString("route_class")

        // Without a route class the alert is opened on top of the home screen
        val stackBuilder = if (routeClass == null) {
            TaskStackBuilder.create(context).apply {
                // The intent provider comes from the component registered for
                // SafetyAlertComponent.Parent, so that component must be in place before this link
                // is handled.
                val intentProvider = ComponentHolder.requireComponent(SafetyAlertComponent.Parent::class.java).intentProvider()
                addNextIntentWithParentStack(intentProvider.intentFor(Route.Home()))
                // The home intent and its parents are added first and the alert last, so the alert
                // sits on top and going back lands on home.
                addNextIntent(intent)
            }
        } else {
            // With a route class present no stack is built, and the result carries just the alert
            // intent.
            null
        }

        return DeepLinkMethodResult(intent, stackBuilder)
    }
}
