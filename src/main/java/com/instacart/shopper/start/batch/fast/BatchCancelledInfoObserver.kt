/*
 * Shows a bottom sheet whenever the stored batch-cancellation record changes while a signed-in
 * user has an activity in the foreground, and deletes that record once the user acts on the sheet.
 * As a lifecycle observer, onResume starts a subscription to the DAO stream for that owner, and
 * onPause closes the open sheet and disposes that owner's subscription, so only resumed activities
 * listen. Each emission closes any earlier sheet, builds an information sheet or, for partner
 * deliveries, a confirmation sheet, and then tracks a shown event. The delete disposable from
 * markShown is released when the dependency graph is destroyed.
 */
package com.instacart.shopper.start.batch.fast

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.sheet.confirmation.ConfirmationSheetBuilder
import com.instacart.design.sheet.information.InformationSheet
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.core.utils.android.R
import com.instacart.shopper.dagger.graph.DaggerGraphCallback
import com.instacart.shopper.dao.batch_cancelled.BatchCancelledInfoDao
import com.instacart.shopper.data.batch_cancelled.BatchCancelledInfo
import com.instacart.shopper.log.Codeowner_sharedshopper_start_batch_fastimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

class BatchCancelledInfoObserver(
  private val intentProvider: DefaultIntentProvider,
  private val repo: BatchCancelledRepoImpl,
  private val tokenStore: TokenStore,
  private val analytics: BatchCancelledInfoAnalyticsImpl
) : DefaultLifecycleObserver, DaggerGraphCallback {

  /**
   * One sheet is shared across all owners; each emission replaces it and each pause clears it.
   */
  private var dialog: RoundedBottomSheetDialog? = null
  /**
   * Holds one subscription per resumed owner, so onPause disposes only the one that owner started.
   */
  private val disposables = mutableMapOf<LifecycleOwner, Disposable>()
  /**
   * Holds only the latest delete subscription, because each markShown call overwrites it.
   */
  private var destroyDisposable: Disposable? = null

  /**
   * Marks a record as handled by deleting it by id on the io scheduler. Errors go to the team
   * logger, or to TimberLogger when no codeowner team is set.
   */
  private fun markShown(id: Long) {
    val team: Team? = Codeowner_sharedshopper_start_batch_fastimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    destroyDisposable = (repo.dao as BatchCancelledInfoDao).delete(id)
      .subscribeOn(Schedulers.io())
      .observeOn(Schedulers.io())
      .subscribeBy(
        onError = logger::e
      )
  }

  override fun onDestroyGraph() {
    destroyDisposable?.dispose()
  }

  override fun onResume(owner: LifecycleOwner) {
    // Owners that are not activities are ignored, since the sheet needs an Activity to show itself
    // and to start intents.
    val activity = owner as? Activity ?: return
    // Activities that opt out of the takeover are skipped, and so are signed-out sessions.
    if (owner is BatchCancelledTakeoverDisabledActivity || !tokenStore.isLoggedIn()) {
      return
    }
    val team: Team? = Codeowner_sharedshopper_start_batch_fastimpl.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    // distinctUntilChanged stops an equal repeated record from showing the sheet again. Reads run
    // on io, and the sheet is built on the main thread.
    disposables[owner] = (repo.dao as BatchCancelledInfoDao).observe()
      .distinctUntilChanged()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onError = logger::e
      ) { reason ->
        if (activity.isFinishing) {
          // A finishing activity cannot host the sheet, so this emission is dropped and nothing is
          // tracked.
          return@subscribeBy
        }
        // Keeps one sheet at a time by closing the previous one before the new one replaces it.
        dialog?.dismiss()
        if (reason.cancellationType != BatchCancelledInfo.CancellationType.PARTNER_DELIVERY) {
          val primaryAction: () -> Unit = {
            markShown(reason.id)
            activity.startActivity(
              intentProvider.intentFor(Route.DeepLink(reason.primaryCta.deeplink))
            )
          }
          val dismissAction: () -> Unit = {
            markShown(reason.id)
          }
          // Marks the record shown and opens the link only when a learn-more deeplink exists;
          // otherwise it does nothing.
          val learnMoreAction = {
            reason.learnMoreDeeplink?.let { deeplink ->
              markShown(reason.id)
              activity.startActivity(
                intentProvider.intentFor(Route.DeepLink(deeplink))
              )
            }
            Unit
          }

          // Actions only take effect when their button is shown; otherwise they do nothing.
          dialog = InformationSheet(
            null,
            Label(Text.value(reason.title)),
            Label(Text.value(reason.message)),
            reason.learnMoreText?.let { learnMoreText ->
              reason.learnMoreDeeplink?.let {
                // The learn-more label exists only when both the text and the deeplink are
                // present, which matches the action check below.
                Label(Text.value(learnMoreText))
              }
            },
            if (reason.learnMoreText != null && reason.learnMoreDeeplink != null) learnMoreAction else { {} },
            reason.secondaryButtonText?.let { secondaryButtonText ->
              Label(Text.value(secondaryButtonText))
            },
            if (reason.secondaryButtonText != null) dismissAction else { {} },
            Label(Text.value(reason.primaryCta.text)),
            primaryAction,
            true,
            null,
            null
          ).show(activity)
        } else {
          val primaryAction: () -> Unit = {
            markShown(reason.id)
            activity.startActivity(
              intentProvider.intentFor(Route.DeepLink(reason.primaryCta.deeplink))
            )
          }
          // With a secondary CTA, this marks the record shown and opens its deeplink; without one,
          // it only marks the record shown.
          val secondaryAction: () -> Unit = {
            reason.secondaryCta?.let {
              markShown(reason.id)
              activity.startActivity(
                intentProvider.intentFor(Route.DeepLink(it.deeplink))
              )
            } ?: markShown(reason.id)
            Unit
          }
          val dismissAction: () -> Unit = {
            markShown(reason.id)
          }
          dialog = ConfirmationSheetBuilder().apply {
            description = Label(Text.value(reason.message))
            confirmAction(Label(Text.value(reason.primaryCta.text))) { primaryAction() }
            // Falls back to the shared close string when the record has no secondary CTA text.
            closeLabel = Label(
              reason.secondaryCta?.text?.let { secondaryText ->
                Text.value(secondaryText)
              } ?: Text.fromResource(R.string.text_close)
            )
            // A true flag only marks the record shown; false runs the secondary action, which may
            // also open a deeplink.
            closeAction = { clicked ->
              if (clicked) {
                dismissAction()
              } else {
                secondaryAction()
              }
            }
            title = Label(Text.value(reason.title))
          }.build().show(activity)
        }
        // Tracked after either kind of sheet, once for each emission that is not dropped.
        analytics.analyticsApi.track(AnalyticsEvent("batch_cancellation_sheet", "shown"))
      }
  }

  override fun onPause(owner: LifecycleOwner) {
    // Closing and clearing the sheet here keeps a paused activity from holding on to it.
    dialog?.dismiss()
    dialog = null
    // Disposing stops emissions for this owner until its next resume.
    disposables.remove(owner)?.dispose()
  }
}
