/*
 * Tracks the app flow of activities that implement TaggableFlow by subscribing to their
 * appFlowStream and writing each emitted tag into the Sentry scope context and the Instabug repo.
 * State is keyed by hostActivityKey, with one CompositeDisposable and one fragment observer per
 * key. Subscriptions start at pre-create and pre-resume and end at pre-pause, which also drops the
 * Sentry context and unregisters the fragment observer; destroy and graph teardown dispose what is
 * left.
 */
package com.instacart.shopper.app.quality

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.instacart.telvaren.v2.DaggerISAppComponent.ISAppComponentImpl
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.log.Codeowner_sharedshopper_app_qualityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.sentry.Sentry

/**
 * This observer tries to find the app flow of an activity that implements [TaggableFlow].
 */
class AppFlowObserverImpl(
  private val appQualityFlowRecorder: AppQualityFlowRecorderImpl,
  private val fragmentObserverProvider: ISAppComponentImpl.SwitchingProvider<*>,
) : AppFlowObserver, Application.ActivityLifecycleCallbacks, DaggerGraphCallback {

  /**
   * Activities whose content flows give the same key share one composite.
   */
  private val disposables = HashMap<String, CompositeDisposable>()
  private val fragmentsObservers = HashMap<String, FragmentManager.FragmentLifecycleCallbacks>()

  override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    observeAppFlow(activity)
  }

  override fun onActivityResumed(activity: Activity) {
  }

  override fun onActivityPreResumed(activity: Activity) {
    // Right after creation this adds a second subscription beside the pre-create one, and both
    // live in the key's composite until pre-pause.
    observeAppFlow(activity)

    if (activity !is TaggableFlow) {
      return
    }

    // Recursive registration also reports child fragments; a non-AppCompat activity gets a map
    // entry but no registration.
    val fragmentLifecycleCallbacks = fragmentObserverProvider.get() as AppFlowFragmentObserver
    (activity as? AppCompatActivity)
      ?.supportFragmentManager
      ?.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)

    val hostActivityKey = activity.hostActivityKey()
    fragmentsObservers[hostActivityKey] = fragmentLifecycleCallbacks
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityPrePaused(activity: Activity) {
    val tracked = activity is TaggableFlow
    if (activity is TaggableFlow) {
      val hostActivityKey = activity.hostActivityKey()
      Sentry.configureScope { scope ->
        scope.removeContexts("last_recorded_app_flow")
      }
      // Clearing disposes the subscriptions, and removing the entry makes the next observeAppFlow
      // create a fresh composite.
      if (disposables.containsKey(hostActivityKey)) {
        disposables[hostActivityKey]?.clear()
        disposables.remove(hostActivityKey)
      }
    }

    if (!tracked) return

    // Recomputes the key from the current content flows to find the observer stored at pre-resume.
    val hostActivityKey = (activity as TaggableFlow).hostActivityKey().also { id ->
      fragmentsObservers[id]?.let { observer ->
        (activity as? AppCompatActivity)
          ?.supportFragmentManager
          ?.unregisterFragmentLifecycleCallbacks(observer)
      }
    }

    fragmentsObservers.remove(hostActivityKey)
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
  override fun onActivityStarted(activity: Activity) {}
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
  override fun onActivityStopped(activity: Activity) {}
  override fun onActivityDestroyed(activity: Activity) {
    // An activity with the same key that is resumed now owns the entry; leave it to its pre-pause.
    if (activity is TaggableFlow && !fragmentsObservers.containsKey(activity.hostActivityKey())) {
      // Disposes subscriptions left over, such as the pre-create one of an activity that never
      // resumed.
      disposables.remove(activity.hostActivityKey())?.clear()
    }
  }

  private fun observeAppFlow(activity: Activity) {
    if (activity !is TaggableFlow) {
      return
    }

    val hostActivityKey = activity.hostActivityKey()
    // Reuses the key's composite or creates and stores one, so repeated calls gather subscriptions
    // under one key.
    val disposable = disposables[hostActivityKey].takeIf { it != null }
      ?: CompositeDisposable().also {
        disposables[hostActivityKey] = it
      }

    // Each emission overwrites the previous tag in Sentry and Instabug, so the latest wins; errors
    // are only logged.
    activity.appFlowStream().subscribeBy(
      onNext = {
        Sentry.configureScope { scope ->
          scope.setContexts("last_recorded_app_flow", it)
        }
        appQualityFlowRecorder.instabugContextRepo.lastRecordedAppFlow = it
      },
      onError = { t ->
        val team = Codeowner_sharedshopper_app_qualityimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w(t, "Error while getting app flow tag.")
      }
    ).addTo(disposable)
  }

  /**
   * Dispose, unlike clear, rejects later additions, but the emptied map makes observeAppFlow
   * create fresh composites.
   */
  override fun onDestroyGraph() {
    fragmentsObservers.clear()
    disposables.values.forEach { it.dispose() }
    disposables.clear()
  }
}
