/*
 * Launches a screen straight from a push when its "auto_evaluate" value parses as true, the push
 * was not already handled, lfwVisibilityRepo reports not visible and lfwGoOnlineRepo reports
 * online. On that path it records an analytics event and starts the payload's "url" deep link, or
 * the home route when no url is present, then emits true. Every other case emits false and has no
 * side effects.
 */
package com.instacart.shopper.virtual.batches.push

import android.content.Intent
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventBatchAcceptanceAutoEvaluateNonLfw
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.lfw.LfwVisibilityRepo
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.notification.PushHandler
import io.reactivex.rxjava3.core.Single

class AutoEvaluatePushHandler(
    private val appContext: ContextThemeWrapper,
    private val lfwGoOnlineRepo: LfwGoOnlineRepo,
    private val lfwVisibilityRepo: LfwVisibilityRepo,
    private val intentProvider: DefaultIntentProvider,
    private val analyticsApi: AnalyticsApi
) : PushHandler {
    override fun handlePush(data: Map<String, String>, alreadyHandled: Boolean): Single<Boolean> {
        // String.toBoolean is true only for "true" in any letter case, so a missing key or a value
        // such as "1" or "yes" gives false.
        val shouldExplode = data["auto_evaluate"]?.toBoolean() ?: false
        if (shouldExplode) {
            if (!alreadyHandled) {
                if (!lfwVisibilityRepo.isLfwVisible() && lfwGoOnlineRepo.isOnline()) {
                    analyticsApi.trackEvent(StructuredEventBatchAcceptanceAutoEvaluateNonLfw(0))
                    val autoEvaluateDeepLink: String? = data["url"]
                    val route = autoEvaluateDeepLink?.let {
                        Route.DeepLink(url = it)
                    } ?: Route.Home()

                    // appContext is not an Activity, and starting an activity from such a context
                    // needs FLAG_ACTIVITY_NEW_TASK.
                    val intent = intentProvider.intentFor(route = route).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    appContext.startActivity(intent)
                    // Emits true only after the activity was started; all other branches fall
                    // through to false.
                    return Single.just(true)
                }
            }
        }
        return Single.just(false)
    }
}
