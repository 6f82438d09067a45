/*
 * Runs device profiling for fraud checks and publishes each outcome on one BehaviorSubject, which
 * every profileDevice call returns. A call first checks the feature flag and a companion-level
 * in-progress flag. It then asks a roulette experiment whether to profile through the identity
 * client or directly through the ThreatMetrix SDK. Both paths set IS_PROFILING before starting and
 * clear it on success or failure. Failures emit an empty Result instead of an error, so
 * subscribers receive no onError from this class. onDestroyGraph clears any identity subscription
 * still held.
 */
package com.instacart.shopper.security.profiling

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.roulette.Features
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.identity.IdentityProfilerClient
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.security.profiling.DeviceProfiler.Result
import com.lexisnexisrisk.threatmetrix.TMXConfig
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXProfilingOptions
import com.lexisnexisrisk.threatmetrix.TMXStatusCode
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class TmxDeviceProfiler(
  private val context: ContextThemeWrapper,
  private val config: ShoppingConfiguration,
  private val identityClient: IdentityProfilerClient,
  private val roulette: TmxProfilerRouletteImpl,
) : DeviceProfiler, DaggerGraphCallback {
  /**
   * A BehaviorSubject replays the latest Result, so a subscriber that attaches after the callback
   * still receives it.
   */
  private val profileSubject: BehaviorSubject<Result> = BehaviorSubject.create()
  private val disposable = CompositeDisposable()

  override fun onDestroyGraph() {
    disposable.clear()
  }

  override fun profileDevice(customAttributes: List<Map<String, String>>): BehaviorSubject<Result> {
    // This returns at once with an empty Result when the feature is off or a profile is already
    // running. Because IS_PROFILING lives in the companion, a run started by any instance blocks
    // all the others.
    if (IS_PROFILING || !config.appFeatures.contains("success_threatmetrix_enabled")) {
      profileSubject.onNext(Result())
      return profileSubject
    }

    val platform = roulette.client.evaluate(Features.newExperiment("shoppers_platform_identity_sdk_tmx"))
    // Any variant other than CONTROL, including an unrecognised value, takes the identity client
    // path.
    if (platform != "CONTROL") {
      // Roulette treatment that profiles through the identity SDK instead of the TMX SDK directly
      IS_PROFILING = true
      // The doOnDispose hook resets the flag when the subscription is disposed before emitting,
      // for example through onDestroyGraph.
      val subscription = identityClient.getSessionId().doOnDispose { IS_PROFILING = false }.subscribe(
          { sessionId ->
            IS_PROFILING = false
            profileSubject.onNext(Result(
                sessionId = sessionId,
                status = TMXStatusCode.TMX_OK.toString()
            ))
            TimberLogger.tag("tmx-debug").log(Logger.Level.INFO, "IdentitySDK TMX profile results received")
          },
          { error ->
            IS_PROFILING = false
            TimberLogger.tag("tmx-debug").w(error, "Identity SDK profiling failed")
            profileSubject.onNext(Result())
          }
      )
      // Clearing disposes any earlier identity subscription before the new one is tracked.
      disposable.clear()
      disposable.add(subscription)

    } else {

      // A throwable from init or from starting the profile lands in the catch below. The catch
      // resets the flag and emits an empty Result.
      try {
        TMXProfiling.getInstance().run {
          init(TMXConfig()
              .setOrgId("8ppchobr")
              .setContext(context.applicationContext)
              .setFPServer("content2.instacart.com")
              .disableOption(4L)
          )

          val options = TMXProfilingOptions().setCustomAttributes(customAttributes)
          IS_PROFILING = true
          // The callback checks the feature flag again, since the flag may change while profiling
          // runs. If the flag is off, return@profile emits an empty Result and skips the logging
          // below. Otherwise level becomes INFO when a session id arrived and WARNING when it did
          // not.
          profile(options) { tmxResults ->
            IS_PROFILING = false
            val level = when {
              !config.appFeatures.contains("success_threatmetrix_enabled") -> {
                // Don't return either value if success_threatmetrix_enabled flag is off
                profileSubject.onNext(Result())
                return@profile
              }

              // Without a session id an empty Result is emitted, and the result is logged at
              // warning level.
              tmxResults.sessionID != null -> {
                // When TMX results return, return this value to subscribers
                profileSubject.onNext(Result(
                    sessionId = tmxResults.sessionID,
                    status = tmxResults.status.toString()
                ))

                Logger.Level.INFO
              }

              else -> {
                profileSubject.onNext(Result())
                Logger.Level.WARNING
              }
            }

            val status = tmxResults.status
            TimberLogger.tag("tmx-debug").log(
                level,
                "TMX profile results received",
                LogValue("profile.status", status.toString()),
                LogValue("profile.status_desc", status.desc),
                LogValue("profile.has_session", tmxResults.sessionID != null)
            )
          }
        }
      } catch (t: Throwable) {
        IS_PROFILING = false
        TimberLogger.tag("tmx-debug").w(t, "TMX profiling failed")
        profileSubject.onNext(Result())
      }
    }
    return profileSubject
  }

  private companion object {
    var IS_PROFILING = false
  }
}
