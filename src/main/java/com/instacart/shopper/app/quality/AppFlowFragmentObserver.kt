package com.instacart.shopper.app.quality

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.instacart.shopper.log.Codeowner_sharedshopper_app_qualityimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.sentry.Sentry

/**
 * This fragment observer tries to find the app flow of fragments that implement [TaggableFlow].
 */
class AppFlowFragmentObserver(private val appQualityFlowRecorder: AppQualityFlowRecorderImpl) :
  FragmentManager.FragmentLifecycleCallbacks() {

  /**
   * Shared by all fragments; each fragment's own subscriptions are tracked separately so that a
   * fragment pausing disposes only its own.
   */
  private val fragmentDisposables = CompositeDisposable()

  private val fragmentSubscriptions = mutableMapOf<Fragment, MutableList<Disposable>>()

  /**
   * Subscribes before attach so the fragment's flow reaches the Sentry scope and the Instabug repo
   * early; this subscription lives until this fragment pauses.
   */
  override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
    if (fragment !is TaggableFlow) return
    fragment.appFlowStream().subscribeBy(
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
    ).addTo(fragmentDisposables)
      .also { fragmentSubscriptions.getOrPut(fragment) { mutableListOf() }.add(it) }
  }

  override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
    if (fragment !is TaggableFlow) return
    fragment.appFlowStream().subscribeBy(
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
    ).addTo(fragmentDisposables)
      .also { fragmentSubscriptions.getOrPut(fragment) { mutableListOf() }.add(it) }
  }

  override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
    if (fragment !is TaggableFlow) return
    // The key is the same one activities use, so this also drops an activity's flow until
    // something emits again.
    Sentry.configureScope { scope ->
      scope.removeContexts("last_recorded_app_flow")
    }
    fragmentSubscriptions.remove(fragment)?.forEach { fragmentDisposables.remove(it) }
  }
}
