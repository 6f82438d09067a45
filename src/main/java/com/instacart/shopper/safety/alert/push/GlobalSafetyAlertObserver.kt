/*
 * Subscribes to SafetyAlertEvents only between onResume and onPause of an AppCompatActivity, so
 * the resumed screen is the one that launches an alert's deep link. SafetyAlertActivity is
 * skipped. An owner that is not an AppCompatActivity only causes a warning to be logged.
 */
package com.instacart.shopper.safety.alert.push

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.log.Codeowner_sharedshopper_safety_alertimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.safety.alert.SafetyAlertActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * Observes [SafetyAlertEvents] and opens the alert's deep link
 * when the app is in foreground.
 */
class GlobalSafetyAlertObserver(
    private val safetyAlertEvents: SafetyAlertEvents,
    private val intentProvider: DefaultIntentProvider
) : DefaultLifecycleObserver {

    /**
     * Holds the subscription of the currently resumed activity; onPause disposes it and clears it,
     * so one pause/resume pair never leaves two subscriptions alive.
     */
    private var disposable: Disposable? = null

    override fun onResume(owner: LifecycleOwner) {
        (owner as? AppCompatActivity)
            ?.let { activity ->
                if (SKIPPED_CLASSES.any { clazz -> clazz.isInstance(activity) }) return

                // The relay does not replay, so alerts emitted while no activity is resumed are
                // never seen here.
                disposable = safetyAlertEvents.observe().subscribeBy(::logError) { event ->
                    when (event) {
                        is SafetyAlertEvents.State.AlertTriggered -> {
                            // inForeground is false for pushes received while the app was in the
                            // background, so those alerts do not start the deep link from here.
                            if (event.inForeground) {
                                activity.startActivity(
                                    intentProvider.intentFor(
                                        Route.DeepLink(
                                            url = event.url,
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
            }
            ?: run { logError() }
    }

    override fun onPause(owner: LifecycleOwner) {
        disposable?.dispose()
        disposable = null
    }

    private fun logError(error: Throwable? = null) {
        val team = Codeowner_sharedshopper_safety_alertimpl.CODEOWNER
        // A non-null codeowner must have an entry in teamTimberLoggers, or the !! lookup throws.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger
            .tag("safety-alert")
            .w(error, "Unable to auto-launch safety alert")
    }

    companion object {
        private val SKIPPED_CLASSES = arrayOf(SafetyAlertActivity::class)
    }
}
