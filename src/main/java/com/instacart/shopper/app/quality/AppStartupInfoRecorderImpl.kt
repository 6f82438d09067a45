/*
 * Measures app startup time and reports it on Android 15 and above, unless the startup-time
 * experiment is in its control group. initialize registers a completion listener with
 * ActivityManager. For each startup that drew its first frame, the listener computes
 * launch-to-first-frame time, maps the platform reason and type codes to local enums, and emits
 * both a log line and a StructuredEventAppLaunched.
 */
package com.instacart.shopper.app.quality

import android.app.ActivityManager
import android.app.ApplicationStartInfo
import android.os.Build

import androidx.core.content.ContextCompat

import com.instacart.telvaren.v2.ISApplication
import com.instacart.roulette.FeatureExperiment
import com.instacart.roulette.Features
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import com.instacart.shopper.analytics.structured.StructuredAppLaunchedReason
import com.instacart.shopper.analytics.structured.StructuredAppLaunchedType
import com.instacart.shopper.analytics.structured.StructuredEventAppLaunched
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.legacy.Timber

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AppStartupInfoRecorderImpl(
    val roulette: EngagementRouletteImpl,
    val analyticsApi: AnalyticsApi
) {

    fun initialize(application: ISApplication) {
        // ApplicationStartInfo and its listener only exist from API 35, so older devices skip
        // recording entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            return
        }

        val experiment: FeatureExperiment<String> = Features.newExperiment("ful_shopper_engagement_android_startup_time_check")
        // Only the exact result CONTROL disables recording; any other variant string registers the
        // listener.
        if (roulette.client.evaluate(experiment) == "CONTROL") {
            return
        }

        // If the service lookup returns null, the ?. skips registration; the listener runs on the
        // main executor.
        ContextCompat.getSystemService(application, ActivityManager::class.java)
            ?.addApplicationStartInfoCompletionListener(application.mainExecutor) { startInfo ->
                if (startInfo.startupState != ApplicationStartInfo.STARTUP_STATE_FIRST_FRAME_DRAWN) {
                    // Startups that have not drawn a first frame are ignored, because the
                    // first-frame timestamp is needed below.
                    return@addApplicationStartInfoCompletionListener
                }

                // Timestamps are keyed by type and may be missing; each missing one is logged as a
                // warning and ends handling.
                val applicationInvokedStart = startInfo.startupTimestamps[ApplicationStartInfo.START_TIMESTAMP_LAUNCH]
                if (applicationInvokedStart == null) {
                    Timber.tag("startup-info").w("launch timestamp absent")
                }

                applicationInvokedStart ?: return@addApplicationStartInfoCompletionListener

                val firstFrame = startInfo.startupTimestamps[ApplicationStartInfo.START_TIMESTAMP_FIRST_FRAME]
                if (firstFrame == null) {
                    Timber.tag("startup-info").w("first frame timestamp absent")
                }

                firstFrame ?: return@addApplicationStartInfoCompletionListener

                // Timestamps are in nanoseconds: a launch at 1,000,000,000 and a first frame at
                // 1,450,900,000 give 450.9 ms, which inWholeMilliseconds truncates to 450.
                val timeToFirstFrame = (firstFrame - applicationInvokedStart)
                    .toDuration(DurationUnit.NANOSECONDS)

                // Any reason code other than the four listed becomes Reason.Unknown.
                val reason = when(startInfo.reason) {
                    ApplicationStartInfo.START_REASON_LAUNCHER -> Reason.Launcher
                    ApplicationStartInfo.START_REASON_PUSH -> Reason.PushNotification
                    ApplicationStartInfo.START_REASON_SERVICE -> Reason.Service
                    ApplicationStartInfo.START_REASON_START_ACTIVITY -> Reason.StartActivity
                    else -> Reason.Unknown
                }

                // Start types other than cold, warm and hot map to Type.Unknown.
                val type = when(startInfo.startType) {
                    ApplicationStartInfo.START_TYPE_COLD -> Type.Cold
                    ApplicationStartInfo.START_TYPE_WARM -> Type.Warm
                    ApplicationStartInfo.START_TYPE_HOT -> Type.Hot
                    else -> Type.Unknown
                }

                val wasForceStopped = startInfo.wasForceStopped()
                // The deep link is the launching intent's data URI, or null when there is no
                // intent or no data.
                val uri = startInfo.intent?.data?.toString()

                // listOfNotNull drops the uri entry when there is no URI, so the log carries it
                // only when one is present.
                Timber.tag("startup-info").i(
                    "app startup info captured",
                    *listOfNotNull(
                        LogValue("time_to_first_frame_millis", timeToFirstFrame.inWholeMilliseconds),
                        LogValue("reason", reason.name),
                        LogValue("type", type.name),
                        LogValue("was_force_stopped", wasForceStopped),
                        if (uri != null) LogValue("uri", uri) else null
                    ).toTypedArray()
                )

                // The local values map one-to-one onto the structured enums; because these when
                // expressions are exhaustive, adding a new local value fails to compile until it
                // is mapped here.
                analyticsApi.trackEvent(
                    StructuredEventAppLaunched(
                        startupTimeToFirstFrameMillis = timeToFirstFrame.inWholeMilliseconds,
                        startupReason = when(reason) {
                            Reason.Unknown -> StructuredAppLaunchedReason.Unknown
                            Reason.Launcher -> StructuredAppLaunchedReason.Launcher
                            Reason.PushNotification -> StructuredAppLaunchedReason.PushNotification
                            Reason.StartActivity -> StructuredAppLaunchedReason.StartActivity
                            Reason.Service -> StructuredAppLaunchedReason.Service
                        },
                        startupType = when(type) {
                            Type.Unknown -> StructuredAppLaunchedType.Unknown
                            Type.Cold -> StructuredAppLaunchedType.Cold
                            Type.Warm -> StructuredAppLaunchedType.Warm
                            Type.Hot -> StructuredAppLaunchedType.Hot
                        },
                        startupWasForceStopped = wasForceStopped,
                        deeplink = uri
                    )
                )
            }
    }
}
