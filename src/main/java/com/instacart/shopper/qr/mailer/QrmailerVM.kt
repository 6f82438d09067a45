/*
 * Turns screen-load events, each carrying a slot and a mailer version, into a URL to open. It asks
 * the mailer QR service for the URL on the IO dispatcher. When the user is unauthorized, the
 * result is a fetch failure; any other error falls back to a fixed deep link chosen by slot. A URL
 * result becomes a LoadURL effect and the failure result becomes FallbackHome. State is never
 * changed by either result, and all logging goes through the code-owner logger at the bottom of
 * the file.
 */
package com.instacart.shopper.qr.mailer

import com.instacart.shopper.log.Codeowner_sharedshopper_qr_mailerimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.rpc.UnauthorizedException
import instacart.fulfillment.public_apis.mailer_qr.v1.GetUrlRequest
import instacart.fulfillment.public_apis.mailer_qr.v1.MailerQRServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class QrmailerVM(
  private val qrMailerService: MailerQRServiceApi,
  private val ioCoroutineDispatcher: CoroutineDispatcher,
  defaultIntentProvider: DefaultIntentProvider,
) :
    MviVM<QrmailerEvent, QrmailerResult, QrmailerState, QrmailerEffect>(QrmailerState) {
  init {
    BehaviorSubject.createDefault<Boolean>(false)
  }

  override fun eventToResults(events: Observable<QrmailerEvent>): Observable<QrmailerResult> {
    val loadEvent = events.ofType(QrmailerEvent.ScreenLoad::class.java)
    val loadRoute =
        loadEvent.flatMapSingle { event ->
          codeownerLogger().d("Loading for slot ${event.slot} + version ${event.version}")
          // rxSingle runs the suspending GetUrl call on the injected dispatcher and exposes it as
          // a Single.
          rxSingle(ioCoroutineDispatcher) {
                qrMailerService.GetUrl(GetUrlRequest(mailer_version = event.version, slot_id = event.slot))
              }
              .map<QrmailerResult> { response ->
                codeownerLogger().d("Successfully got QRMailer info, going to: ${response.url} for slot")
                return@map QrmailerResult.ProceedToRoute(response.url)
              }
              .onErrorReturn {
                // Turning every error into a result keeps the event stream alive, so one failed
                // fetch does not end handling of later loads.
                when (it) {
                  is UnauthorizedException -> {
                    codeownerLogger().e(it, "Must be logged in for this route")
                    QrmailerResult.RoutesFailedToFetch
                  }
                  else -> {
                    codeownerLogger().e(it, "Failed to fetch mailer info, falling back to defaults")
                    val url =
                        when (event.slot) {
                          0 -> "telvaren://payment_card"
                          1 -> "telvaren://batches"
                          2 -> "telvaren://help/article/336"
                          3 -> "telvaren://help/article/148"
                          else -> "telvaren://payment_card"
                        }
                    return@onErrorReturn QrmailerResult.ProceedToRoute(url)
                  }
                }
              }
        }

    // With only one source this passes loadRoute through unchanged; further event streams would be
    // added as extra arguments.
    return Observable.mergeArray(loadRoute)
  }

  override fun resultsToEffects(results: Observable<QrmailerResult>): Observable<QrmailerEffect> {
    // concatMap emits effects in the same order as their results.
    return results.concatMap { result ->
      when (result) {
        is QrmailerResult.ProceedToRoute -> {
          Observable.just(QrmailerEffect.LoadURL(url = result.url))
        }
        else -> {
          Observable.just(QrmailerEffect.FallbackHome)
        }
      }
    }
  }

  override fun updateStateWithResult(state: QrmailerState, result: QrmailerResult): QrmailerState {
    // Both branches return the incoming state, and the when is exhaustive, so adding a result
    // subtype forces a decision here.
    return when (result) {
      QrmailerResult.RoutesFailedToFetch -> state
      is QrmailerResult.ProceedToRoute -> state
    }
  }
}

// Logger registered for this module's code owner, or the default Timber logger when there is none.
private fun codeownerLogger(): Logger {
  val team: Team? = Codeowner_sharedshopper_qr_mailerimpl.CODEOWNER
  return if (team != null) {
    // The `!!` throws if no logger is registered for the team, and the cast throws if that logger
    // is not a TimberLogger.
    teamTimberLoggers[team]!! as TimberLogger
  } else {
    TimberLogger
  }
}
