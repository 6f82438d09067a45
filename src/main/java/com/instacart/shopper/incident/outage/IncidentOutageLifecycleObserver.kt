/*
 * Drives the outage toast for each resumed Activity. On resume it waits for the roulette reader's
 * completable, then follows the repository's outage stream keyed by the Activity's class name,
 * with fetching on the io scheduler and toast work on the main thread. An empty result removes the
 * toast; a banner with localized title, message and hide label shows one. The single disposable
 * field is what ties the two callbacks together, since onPause disposes and clears it to stop
 * updates for the paused screen.
 */
package com.instacart.shopper.incident.outage

import android.app.Activity
import androidx.compose.ui.text.intl.Locale
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.instacart.shopper.incident.outage.toast.IncidentOutageToastSpec
import com.instacart.shopper.incident.outage.toast.extractStringFromLocale
import com.instacart.shopper.incident.outage.toast.removeOutageToastView
import com.instacart.shopper.incident.outage.toast.showOutageToastView
import com.instacart.shopper.log.Codeowner_sharedshopper_incident_outageimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

internal class IncidentOutageLifecycleObserver(
  private val repository: IncidentOutageRepository,
  private val incidentOutageRouletteReader: IncidentOutageRouletteReader
) : DefaultLifecycleObserver {

  /**
   * Subscription set in onResume and disposed in onPause; null while no subscription is running.
   */
  private var disposable: Disposable? = null

  override fun onPause(owner: LifecycleOwner) {
    disposable?.dispose()
    disposable = null
  }

  override fun onResume(owner: LifecycleOwner) {
    // Only an Activity can host the toast and give the class name that keys the repository, so
    // other owners start nothing.
    if (owner !is Activity) return
    val localClassName = owner.localClassName
    // If completeIfEnabled errors, getOutages never runs and onError only logs, leaving the screen
    // unchanged.
    disposable =
      incidentOutageRouletteReader.completeIfEnabled()
        .andThen(repository.getOutages(localClassName))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
          onError = { e ->
            val team: Team? = Codeowner_sharedshopper_incident_outageimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! as TimberLogger else TimberLogger.Companion
            logger.e(e, "Error getting incident outages")
          },
          onNext = {
            if (it.isEmpty()) {
              // An empty optional means no outage for this screen, so any toast already shown is
              // taken down.
              removeOutageToastView(owner)
            } else {
              val promotedIncidentResponse = it.value()
              // A response without a banner neither shows nor removes a toast.
              promotedIncidentResponse.banner?.let { banner ->
                @Suppress("DEPRECATION")
                val currentLocale = Locale.current
                // Hiding removes the view and reports the dismissal under the same class name that
                // was used to fetch outages.
                val onHideFun: () -> Unit = {
                  removeOutageToastView(owner)
                  repository.notifyIncidentMessagingDismiss(localClassName)
                }
                // Title, message and hide label must each have a string for the current locale,
                // and they are checked in that order. The first one missing logs a
                // MissingLanguageException and makes the spec null. For example, with locale
                // fr-CA, a title that is found and content with no fr-CA entry logs "Message not
                // found for language fr with region CA".
                val toastSpec =
                  banner.title?.extractStringFromLocale(currentLocale)?.let { title ->
                    val languageId = currentLocale.platformLocale
                    banner.content?.extractStringFromLocale(currentLocale)?.let { message ->
                      banner.hideLabel?.extractStringFromLocale(currentLocale)?.let { hideLabel ->
                        IncidentOutageToastSpec(title, message, hideLabel, onHideFun)
                      } ?: run {
                        logError(MissingLanguageException("HideLabel not found for language ${languageId.language} with region ${languageId.country}"))
                        null
                      }
                    } ?: run {
                      logError(MissingLanguageException("Message not found for language ${languageId.language} with region ${languageId.country}"))
                      null
                    }
                  } ?: run {
                    val languageId = currentLocale.platformLocale
                    logError(MissingLanguageException("Title not found for language ${languageId.language} with region ${languageId.country}"))
                    null
                  }
                // A null spec shows nothing and leaves any toast already on screen in place.
                if (toastSpec != null) {
                  owner.showOutageToastView(toastSpec)
                }
              }
            }
          }
        )
  }
}
