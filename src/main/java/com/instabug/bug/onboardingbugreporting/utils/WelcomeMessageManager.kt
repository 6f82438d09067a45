/*
 * Shows the onboarding welcome screen after checking that the SDK is enabled, the state is not 2
 * and the invocation events are more than a lone NONE. Depending on the "ib_pn" preference and
 * foreground state, it presents right away through PresentationManager or subscribes to the core
 * event bus and presents once a session starts or the foreground frees up. A new subscription is
 * only created while the subscription field is null, and it is disposed and nulled once the
 * awaited event is handled. OnboardingActivityLauncher is the Runnable handed to
 * PresentationManager; it starts OnboardingActivity from the tracked activity and reports a
 * non-fatal when the activity cannot be resolved.
 */
package com.instabug.bug.onboardingbugreporting.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.instabug.bug.invocation.InvocationEventManager
import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.instabug.library.Instabug
import com.instabug.library.PresentationManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventBus
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.settings.SettingsStore
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider
import com.instabug.library.util.threading.defensiveLog
import com.instabug.library.util.threading.reportOOM

internal class WelcomeMessageManager : OnboardingMessageHandler {
    /**
     * Pending event-bus subscription; null means no deferred show is waiting, and both deferring
     * branches check it before subscribing.
     */
    private var subscription: IBGDisposable? = null

    /**
     * Builds an ActivityNotFoundException only to carry a message and stack, and reports it as a
     * non-fatal with the state that failed.
     */
    private fun reportShowError(welcomeState: Int) {
        val exception = ActivityNotFoundException("OnboardingActivity")
        NonFatalReporter.reportNonFatal(
            0,
            "Failed to show welcome message with state: $welcomeState\n" + "due to error at: \n${exception.message ?: ""}",
            exception,
        )
    }

    override fun showWelcomeMessage(welcomeState: Int) {
        if (!Instabug.isEnabled()) {
            InstabugSDKLogger.e("IBG-BR", "Cannot show intro message while SDK is Disabled")
            return
        }

        // 2 is the DISABLED welcome message state
        if (welcomeState == 2) {
            InstabugSDKLogger.e(
                "IBG-BR",
                "Cannot show onboarding message while WelcomeMessageState is DISABLED",
            )
            return
        }

        // Check if the event is NONE avoiding NPE
        val events = InvocationEventManager.getInstance().invocationEvents
        // Rejects a null or empty list and a single-element list holding only NONE; for example
        // [NONE] returns early, while a two-element list passes even if one entry is NONE.
        if (events.isNullOrEmpty() || InvocationEventManager.getInstance().invocationEvents
                .let { currentEvents ->
                    currentEvents == null || (currentEvents.size == 1 && currentEvents[0] == InstabugInvocationEvent.NONE)
                }
        ) {
            InstabugSDKLogger.e(
                "IBG-BR",
                "Cannot show onboarding message while invocation event is NONE",
            )
            return
        }

        // Defaults to true when there is no application context or no shared preferences, so only
        // an explicit false selects the session-wait branch.
        val isIbPnEnabled = if (Instabug.getApplicationContext() != null) {
            SettingsStore.getInstance().sharedPreferences?.getBoolean("ib_pn", true) ?: true
        } else {
            true
        }

        when {
            // Wait for a session to start before showing the message
            !isIbPnEnabled && subscription == null -> {
                // Any "session"-typed event ends this wait: the screen is shown only for
                // SessionStarted with a free foreground, otherwise the subscription is still
                // dropped and nothing is shown. When the preference is false but a subscription
                // already exists, evaluation falls through to the later branches.
                subscription = IBGCoreEventBus.subscribe({ it ->
                    if (it.type == "session") {
                        if (it is IBGSdkCoreEvent.Session.SessionStarted && !InstabugCore.isForegroundBusy()) {
                            val presentationManagerInstance = PresentationManager.getInstance()
                            presentationManagerInstance?.show(OnboardingActivityLauncher(welcomeState, this))
                        }
                        subscription?.dispose()
                        subscription = null
                    }
                })
            }

            InstabugCore.isForegroundNotBusy() -> {
                PresentationManager.getInstance()?.show(OnboardingActivityLauncher(welcomeState, this))
            }

            // Reached when the foreground is busy; waits for ForegroundAvailable instead of
            // showing over the current screen.
            subscription == null -> {
                subscription = IBGCoreEventBus.subscribe(
                    { event ->
                        if (event is IBGSdkCoreEvent.ForegroundAvailable) {
                            run {
                                // After 1000 ms the foreground is checked again; if it is still
                                // busy the subscription stays, so the next ForegroundAvailable
                                // retries.
                                PoolProvider.postDelayedTask({
                                    // Check if the app has moved to foreground to not interrupt the user
                                    if (!InstabugCore.isForegroundBusy()) {
                                        // Show the onboarding message on the main thread
                                        PoolProvider.postMainThreadTask {
                                            val presentationManagerInstance2 = PresentationManager.getInstance()
                                            presentationManagerInstance2?.show(OnboardingActivityLauncher(welcomeState, this@WelcomeMessageManager))
                                        }
                                        // Runs on the pool thread right after posting, so the
                                        // subscription is cleared before the main-thread show
                                        // executes.
                                        subscription?.dispose()
                                        subscription = null
                                    }
                                }, 1000L)
                            }
                        }
                    },
                )
            }
        }
    }

    private class OnboardingActivityLauncher(private val welcomeState: Int, private val owner: WelcomeMessageManager) : Runnable {
        override fun run() {
            try {
                val currentActivity = InstabugInternalTrackingDelegate.getInstance()?.targetActivity
                currentActivity?.let {
                    // Skips activities that are finishing, so no screen is started from a closing
                    // activity.
                    if (!it.isFinishing) {
                        val intent = Intent(it, OnboardingActivity::class.java).apply {
                            putExtra("welcome_state", welcomeState)
                        }
                        // API 33 and above take the ResolveInfoFlags overload; older levels use
                        // the int-flag overload. Both start the activity only when it resolves,
                        // otherwise they report the error.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if(it.packageManager?.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0)) != null){
                                it.startActivity(intent)
                            }else owner.reportShowError(welcomeState)
                        } else {
                            @Suppress("DEPRECATION")
                            if (it.packageManager?.resolveActivity(intent, 0) != null) {
                                it.startActivity(intent)
                            } else owner.reportShowError(welcomeState)
                        }
                    }
                }
            } catch (e: Throwable) {
                // Catches every Throwable so a launch failure does not escape the Runnable;
                // out-of-memory errors are also reported separately.
                defensiveLog(e)
                if (e is OutOfMemoryError) {
                    reportOOM(e)
                }
            }
        }
    }
}
