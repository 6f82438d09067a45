/*
 * Samples activities for jank tracking and forwards every frame to each registered aggregator.
 * After creation, an activity is tracked when a random draw is at or below the experiment's sample
 * rate. A tracked activity gets JankStats on its window, a metrics-state holder and, for a
 * FragmentActivity, fragment callbacks, all stored in states. Resume and pause switch tracking on
 * and off, and resume tags the state with the activity name. Fragment resumes add the fragment
 * name, and destruction unregisters the callbacks and drops the entry.
 */
package com.instacart.shopper.jank

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.metrics.performance.JankStats
import androidx.metrics.performance.PerformanceMetricsState
import com.google.common.collect.ImmutableSet
import com.instacart.roulette.Features
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.utils.android.DefaultActivityLifecycleCallbacks

class ScreenJankObserver(
  val roulette: JankRoulette,
  val aggregators: ImmutableSet<FrameAggregator>,
  val configuration: ShoppingConfiguration
) : DefaultActivityLifecycleCallbacks {

  /**
   * Per-activity tracking handles, kept so that later lifecycle callbacks can reach them.
   */
  private data class State(
    val jankStats: JankStats,
    val holder: PerformanceMetricsState.Holder,
    val fragmentCallbacks: FragmentManager.FragmentLifecycleCallbacks?
  )

  /**
   * Holds only sampled activities, so callbacks for unsampled ones find no entry and return early.
   */
  private val states = mutableMapOf<Activity, State>()

  override fun onActivityDestroyed(activity: Activity) {
    // Unregister callbacks for particular Activity.
    if (activity is FragmentActivity) {
      val state = states[activity]
      state?.fragmentCallbacks?.let(activity.supportFragmentManager::unregisterFragmentLifecycleCallbacks)
    }
    /**
     * Removing the entry drops the map's reference to the destroyed Activity.
     */
    states -= activity
  }

  override fun onActivityResumed(activity: Activity) {
    val state = states[activity] ?: return
    if (!state.jankStats.isTrackingEnabled) {
      state.jankStats.isTrackingEnabled = true
    }
    // ScreenFrameAggregator reads this "activity" key to name the current screen.
    state.holder.state?.putState("activity", activity.javaClass.simpleName)
  }

  override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
    if (aggregators.isNotEmpty()) {
      // The experiment value is the sampling rate of tracked activities.
      val sampleRate = roulette.roulette.client
        .evaluate(Features.newExperiment("mp_shopper_engagement_jank_metrics_v2"))
        .toFloatOrNull()
      // A missing or non-numeric experiment value gives null and skips tracking. For example, a
      // rate of 0.25 tracks about a quarter of activities.
      if (sampleRate != null && roulette.nextFloat() <= sampleRate) {
        val frameView = activity.window.decorView
        val view = frameView.rootView
        // Create explicit holder to have a reference to MetricState.
        // This is required to modify the state and add extra data to
        // the stream of frames.
        val metricsHolder = PerformanceMetricsState.getHolderForHierarchy(view)

        val frameListener = JankStats.OnFrameListener { frameData ->
          val delegate = FrameDataDelegate(frameData)
          // The same delegate instance is passed to every aggregator.
          aggregators.forEach { it.onNextFrame(delegate) }
        }

        val fragmentCallbacks = if (activity is FragmentActivity) {
          object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
              metricsHolder.state?.putState("fragment", f.javaClass.simpleName)
            }
          }.also {
            // Passing true makes the callbacks fire for nested child fragments too.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
              it,
              true
            )
          }
        } else {
          null
        }

        // Setting up the JankStats.
        val jankStats = JankStats.createAndTrack(
          activity.window,
          frameListener,
        )
        // Register the stats.
        states += activity to (State(jankStats, metricsHolder, fragmentCallbacks))
      }
    }
  }

  override fun onActivityPaused(activity: Activity) {
    // Disable tracking while the Activity is paused.
    val jankStats = states[activity]?.jankStats ?: return
    if (jankStats.isTrackingEnabled) {
      jankStats.isTrackingEnabled = false
    }
  }
}
