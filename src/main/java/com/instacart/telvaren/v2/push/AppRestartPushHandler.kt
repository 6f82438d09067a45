/*
 * Restarts the app process when a push of type "restart_app" arrives and answers false to every
 * other push. The launch intent for the app's own package comes from the package manager of the
 * wrapped context, and ProcessPhoenix relaunches it in a new process.
 */
package com.instacart.telvaren.v2.push

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.notification.PushHandler
import com.jakewharton.processphoenix.ProcessPhoenix
import io.reactivex.rxjava3.core.Single

class AppRestartPushHandler(val appRestarter: AppRestarterImpl) : PushHandler {

    override fun handlePush(data: Map<String, String>, isForeground: Boolean): Single<Boolean> {
        return when {
            data["type"] == "restart_app" -> {
                // Relaunch the app's default activity in a fresh process
                val context = appRestarter.context
                val packageName = context.packageName
                // With no launchable activity, error throws IllegalStateException out of
                // handlePush instead of returning false.
                val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
                    ?: error("Unable to determine default activity for $packageName. Does an activity specify the DEFAULT category in its intent filter?")

                ProcessPhoenix.triggerRebirth(context, launchIntent)
                // triggerRebirth ends the current process, so the caller may never act on this
                // true.
                Single.just(true)
            }
            else -> Single.just(false)
        }
    }

    class AppRestarterImpl(val context: ContextThemeWrapper)
}
