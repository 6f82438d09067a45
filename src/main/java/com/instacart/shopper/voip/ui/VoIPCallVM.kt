/*
 * Drives the VoIP call screen by turning UI events into results, which the MVI base class then
 * reduces into state or emits as one-off effects. The initial state copies the mute and speaker
 * flags from the call manager. Accepting an invite, or a call start completing, feeds
 * ObserveCallState back in through processInput. That event maps the manager's call-state relay
 * into a loading flag, or a CloseActivity effect once the call disconnects. The toggle events
 * change the live call or audio routing and then flip the matching flag.
 */
package com.instacart.shopper.voip.ui

import android.media.AudioManager
import com.instacart.shopper.log.Codeowner_sharedshopper_voipimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.voip.VoIPCallManager
import com.instacart.shopper.voip.VoIPCallManagerImpl
import com.instacart.shopper.voip.VoIPCallRepo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

class VoIPCallVM(
  private val callManager: VoIPCallManagerImpl,
  private val callRepo: VoIPCallRepo,
) : MviVM<VoIPEvent, VoIPResult, VoIPState, VoIPEffect>(
  {
    /**
     * Seeded from the manager so that a reopened screen shows the call's current mute and speaker
     * settings; isLoading starts false.
     */
    VoIPState(
      isMuteEnabled = callManager.isCurrentCallMuted,
      isSpeakerEnabled = callManager.isCurrentCallSpeakerphone,
    )
  }
) {

  override fun eventToResults(events: Observable<VoIPEvent>): Observable<VoIPResult> {
    return Observable.mergeArray(
      events.ofType<AcceptCallInvite>().switchMap {
        callManager.currentInvite?.let {
          // Cleared before accepting, so a repeated AcceptCallInvite finds null and cannot accept
          // the same invite twice.
          callManager.currentInvite = null
          // Use the code owner's logger when one is registered, otherwise the default one
          val team: Team? = Codeowner_sharedshopper_voipimpl.CODEOWNER
          // The !! throws if teamTimberLoggers has no entry for this team.
          val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
          logger.d("Accepting the current call invite: $it")
          val call = it.accept(callManager.context, callManager.callListener)
          callManager.setActiveCall(call)
        }

        // Runs even when no invite was pending, so the call state is still observed.
        processInput(ObserveCallState)
        Observable.empty()
      },
      events.ofType<StartNewCall>().switchMap { event ->
        val results = callRepo.startCall(event.orderDeliveryId, event.target).doOnComplete {
          // Runs only when the start succeeds. The start emits no results itself; on error it logs
          // and closes the screen instead.
          processInput(ObserveCallState)
        }.toObservable<VoIPResult>()
        // Use the code owner's logger when one is registered, otherwise the default one
        val team: Team? = Codeowner_sharedshopper_voipimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
        results
          .doOnError { logger.e(it) }
          .onErrorReturn {
            EffectResult(
              CloseActivity
            )
          }
      },
      events.ofType<ObserveCallState>().switchMap {
        // switchMap keeps a single relay subscription, even if ObserveCallState arrives again.
        // Connecting sets isLoading true, and any other non-disconnected state clears it.
        callManager.currentCallStateRelay.map { state ->
          if (state is VoIPCallManager.CallState.Disconnected) {
            EffectResult(CloseActivity)
          } else {
            UpdateState {
              copy(isLoading = state is VoIPCallManager.CallState.Connecting)
            }
          }
        }
      },
      events.ofType<EndCall>().switchMap {
        // Emits nothing. The screen closes only when the call-state observation later sees
        // Disconnected.
        callManager.currentCall?.disconnect()
        Observable.empty()
      },
      events.ofType<ToggleMute>().map {
        UpdateState {
          // The side effect runs inside the reducer against the current state. For example, false
          // calls mute(true) and stores true.
          val muted = !isMuteEnabled
          callManager.currentCall?.mute(muted)
          copy(isMuteEnabled = !isMuteEnabled)
        }
      },
      events.ofType<ToggleSpeaker>().map {
        UpdateState {
          val speakerOn = !isSpeakerEnabled
          val audioManager = callManager.audioManager
          // Audio stays in MODE_IN_COMMUNICATION for the call; only the speaker route changes.
          audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
          audioManager.isSpeakerphoneOn = speakerOn
          copy(isSpeakerEnabled = !isSpeakerEnabled)
        }
      }
    )
  }

  override fun resultsToEffects(results: Observable<VoIPResult>): Observable<VoIPEffect> {
    return results.flatMap { result ->
      val effect = when (result) {
        is EffectResult -> result.effect
        else -> null
      }
      effect?.let { Observable.just(it) } ?: Observable.empty()
    }
  }

  override fun updateStateWithResult(state: VoIPState, result: VoIPResult): VoIPState = with(state) {
    when (result) {
      is UpdateState -> result.update(this)
      else -> this
    }
  }
}
