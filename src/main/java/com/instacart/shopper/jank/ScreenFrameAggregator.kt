package com.instacart.shopper.jank

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.jank.logging.JankLoggerImpl
import com.instacart.shopper.jank.logging.ScreenJankLogFactoryImpl
import com.instacart.shopper.jank.logging.ScreenJankLoggingThresholds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ScreenFrameAggregator(
  impl: ScreenJankLogFactoryImpl,
  val logger: JankLoggerImpl
) : FrameAggregator {

  val thresholds = ScreenJankLoggingThresholds(0)
  val jankyFrames = mutableListOf<FrameDataDelegate>()

  var currentScreen = UNKNOWN_VALUE
  var numFrames = 0

  override fun onNextFrame(frameData: FrameDataDelegate) {
    // Extract the screen name from the state. Depending on
    // the scope of the state, it may come from Activity
    // or a blend of Activity and Fragment.
    val screen = buildString {
      // Example: activity "MainActivity" with fragment "HomeFragment" gives
      // "MainActivity-HomeFragment"; no activity state gives "Unknown".
      append(frameData.attribute(STATE_KEY_ACTIVITY) ?: UNKNOWN_VALUE)
      val fragment = frameData.attribute(STATE_KEY_FRAGMENT)
      if (fragment != null) {
        append("-$fragment")
      }
    }
    // Flush the aggregated data if entering new screen.
    if (currentScreen != screen) {
      // The previous screen is logged under its own name before the switch. Too few frames or an
      // Unknown screen are dropped, but the counters still reset.
      run {
        val frames = numFrames
        if (frames < thresholds.minFrames) {
          return@run
        }
        if (currentScreen == UNKNOWN_VALUE) {
          return@run
        }
        logScreen(
          screen = currentScreen,
          totalFrames = frames,
        )
      }
      jankyFrames.clear()
      numFrames = 0
    }
    currentScreen = screen
    // Record janky frame samples.
    val jankStatsData = frameData.frameData
    if (jankStatsData.isJank) {
      // A copy is stored so the retained sample does not depend on the listener's FrameData
      // instance staying unchanged.
      jankyFrames += FrameDataDelegate(jankStatsData.copy())
    }
    run {
      // Buffer the frame samples on the same screen until thresholds
      // are reached.
      numFrames += 1
      // Flush once either the janky-frame count or the total frame count reaches its limit; keep
      // buffering only while both are below.
      if (jankyFrames.size < thresholds.minJankyFramesWithoutScreenChange
          && numFrames < thresholds.minFramesWithoutScreenChange
      ) {
        return@run
      }
      // Not enough frames - continue aggregation.
      val frames = numFrames
      if (frames < thresholds.minFrames) {
        return@run
      }
      // In case we could not figure out the current screen by inspecting
      // the state - skip logging.
      if (currentScreen != UNKNOWN_VALUE) {
        logScreen(
          screen = currentScreen,
          totalFrames = frames,
        )
      }
      // Reset stats and continue aggregation.
      jankyFrames.clear()
      numFrames = 0
    }
  }

  private fun logScreen(screen: String, totalFrames: Int) {
    // Example: 100 frames with 5 janky give 95.0. Zero frames leave the property out.
    val jankFreePercentage = if (totalFrames > 0) {
      (1.0f - jankyFrames.size.toFloat() / totalFrames) * 100
    } else {
      null
    }
    // Null with no janky frames, so the property is omitted rather than reported as 0. The average
    // is truncated, e.g. 18.7 ms becomes 18.
    val meanJankyFrameMillis = jankyFrames.takeIf { it.isNotEmpty() }
      ?.map { it.durationNanos }
      ?.average()
      ?.toDuration(DurationUnit.NANOSECONDS)
      ?.inWholeMilliseconds
    val properties = buildMap<String, Any> {
      put("screen", screen)
      put("num_frames", totalFrames)
      if (jankFreePercentage != null) {
        put("jank_free_frames_percentage", jankFreePercentage)
      }
      if (meanJankyFrameMillis != null) {
        put("mean_janky_frame_duration_millis", meanJankyFrameMillis)
      }
    }
    (logger.analyticsApi as AnalyticsApi).track(AnalyticsEvent("screen_jank_report", properties = properties))
  }

  private companion object {

    const val UNKNOWN_VALUE = "Unknown"

    const val STATE_KEY_ACTIVITY = "activity"
    const val STATE_KEY_FRAGMENT = "fragment"
  }
}
