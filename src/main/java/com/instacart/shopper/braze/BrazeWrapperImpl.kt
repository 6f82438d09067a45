/*
 * Configures the Braze SDK once per process: it registers Braze's activity lifecycle listener,
 * lowers logging, and builds a config from an API key resource and fixed settings. The companion
 * flag is shared by all instances, so later calls return early.
 */
package com.instacart.shopper.braze

import android.app.Application
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.support.BrazeLogger
import com.instacart.shopper.braze.impl.R

class BrazeWrapperImpl(val application: Application) {

    fun initialize() {
        if (initialized) {
            return
        }
        application.registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(true, false)
        )
        // Int.MAX_VALUE is higher than every android.util.Log priority, so SDK messages do not
        // pass the level check.
        BrazeLogger.logLevel = Int.MAX_VALUE
        val brazeConfig = BrazeConfig.Builder()
            .setApiKey(application.getString(R.string.ic_braze_api_key))
            .setCustomEndpoint("sdk.iad-03.braze.com")
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
            .setHandlePushDeepLinksAutomatically(true)
            .build()

        Braze.configure(application, brazeConfig)
        // The flag is set only after Braze.configure returns, so if configuration throws, the next
        // call tries again.
        initialized = true
    }

    companion object {
        var initialized = false
    }
}
