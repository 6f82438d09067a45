/*
 * While the owning activity is resumed, watches Whisk eligibility and listens for shake events
 * only while it is enabled. Each shake overlays a bug-report sheet on the activity's content view
 * and tracks a shake analytics event. Every subscription shares one CompositeDisposable that
 * onPause clears, so each resume subscribes afresh. The sheet is found by its view tag for
 * dismissal, for submission and to stop a second sheet from stacking.
 */
package com.instacart.shopper.whisk

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.ToastDuration
import com.instacart.shopper.ids.compose.ShopperComposeView
import com.instacart.shopper.ids.compose.sheet.ComposeViewSheet
import com.instacart.shopper.ids.compose.toast.ToastEffectSpec
import com.instacart.shopper.ids.compose.toast.showToastOverlay
import com.instacart.shopper.preferencestore.PreferenceStore
import com.instacart.shopper.whisk.impl.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.UUID

class WhiskLifecycleObserver(
  private val whiskRepository: WhiskRepositoryImpl,
) : DefaultLifecycleObserver {

  /**
   * Holds the shake subscription and every analytics call started from it. It is cleared rather
   * than disposed so the next resume can reuse it.
   */
  private val disposables = CompositeDisposable()

  override fun onPause(owner: LifecycleOwner) {
    disposables.clear()
  }

  override fun onResume(owner: LifecycleOwner) {
    // Owners that are not an AppCompatActivity get no shake handling at all.
    val activity = owner as? AppCompatActivity ?: return
    whiskRepository.whiskEligibilityChecker
      .observeIsWhiskEnabled()
      .switchMap {
        if (it) {
          whiskRepository.whiskEligibilityChecker.shakeDetector.shakeEvents
        } else {
          Observable.empty()
        }
      }
      .doOnNext {
        val container = activity.findViewById<ViewGroup>(android.R.id.content)
        val existingView = container?.findViewWithTag<View>("WHISK_DIALOG")
        // If a sheet is already showing, this shake is ignored entirely, including the analytics
        // event below.
        if (existingView != null) {
          return@doOnNext
        }

        // With no content container, no sheet is shown, but the shake is still tracked below.
        if (container != null) {
          val existing = container.findViewWithTag<View>("WHISK_DIALOG")
          if (existing != null) container.removeView(existing)

          val overlay = ShopperComposeView(activity).apply {
            // Dismissal, submission and the duplicate check all use this tag to locate the
            // overlay.
            tag = "WHISK_DIALOG"
            setContent {
              // On submit, a random report ID ties the tracking to the log action. Comments such
              // as "a\nb" are sent as "a | b", blank text is sent as "<empty>", and a missing
              // cached driver is sent as ID 0. If the active-batch lookup fails, an empty list is
              // used so the report is still tracked.
              ComposeViewSheet(
                sheetDelegate = WhiskReportSheetDelegate(
                  onDismiss = {
                    val v = container.findViewWithTag<View>("WHISK_DIALOG")
                    if (v != null) container.removeView(v)
                  },
                  onReportClick = { comments ->
                    whiskRepository.localLogUploadTrigger.upload("WhiskBugReport")

                    val whiskAnalytics = whiskRepository.whiskAnalytics
                    val reportId = UUID.randomUUID().toString()
                    // Keep multi-line comments on a single line for the analytics event
                    val flattenedComments = comments.replace("\n", " | ")
                    val reportedComments = if (flattenedComments.isBlank()) "<empty>" else flattenedComments
                    val driverId = whiskAnalytics.driverProvider.cachedDriver()?.id ?: 0L
                    whiskAnalytics
                      .batchRepoApi
                      .currentActiveBatches()
                      .onErrorReturnItem(emptyList())
                      .flatMapCompletable(BugReportTracker(whiskAnalytics, reportId, driverId, reportedComments))
                      .doOnComplete(BugReportSubmittedLogAction(reportId, reportedComments))
                      .subscribeOn(whiskRepository.ioScheduler)
                      .subscribeBy(
                        onError = { e -> logger.e(e, "Error reporting bug") },
                        onComplete = {}
                      )
                      .addTo(disposables)

                    ToastEffectSpec(
                      icon = Icons.Confirm,
                      message = ResourceText(R.string.whisk_bug_reported),
                      duration = ToastDuration.Long
                    ).showToastOverlay(activity)

                    val v = container.findViewWithTag<View>("WHISK_DIALOG")
                    if (v != null) container.removeView(v)
                  },
                  onShakeToggle = { enabled ->
                    (whiskRepository.whiskPreferences.preferenceStore as PreferenceStore)
                      .setBoolean("whisk_shake_bug_reporting_enabled", enabled)
                  },
                ),
              )
            }
          }
          container.addView(overlay)
        }

        // Records a shake event against the active batches, or against an empty list if the lookup
        // fails. The result is discarded once it has been tracked.
        val whiskAnalytics = whiskRepository.whiskAnalytics
        whiskAnalytics
          .batchRepoApi
          .currentActiveBatches()
          .onErrorReturnItem(emptyList())
          .doOnSuccess(ShakeDetectedTracker(whiskAnalytics))
          .ignoreElement()
          .subscribeOn(whiskRepository.ioScheduler)
          .subscribeBy(
            onError = { e -> logger.e(e, "Error tracking shake detected") },
            onComplete = {}
          )
          .addTo(disposables)
      }
      .subscribeBy(
        onError = { e -> logger.e(e, "Error observing shake events") }
      )
      .addTo(disposables)
  }
}
