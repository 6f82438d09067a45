/*
 * Turns reimbursement list screen events into results, one-off effects and screen state on top of
 * MviVM, starting from a default ReimbursementListState. Events come in through accept and are
 * split by type. Load events call the API and emit Loading, then Content or Error. All other
 * events map straight to matching results. Each result then feeds two paths: the effect path for
 * navigation, error display and submit responses, and the state reducer, which only changes
 * screenState for load results.
 */
package com.instacart.shopper.reimbursement.list.ui

import com.instacart.shopper.log.Codeowner_sharedshopper_reimbursement_listimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.reimbursement.api.ReimbursementApiImpl
import com.instacart.shopper.reimbursement.api.ReimbursementLandingList
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

class ReimbursementListVM(private val reimbursementApi: ReimbursementApiImpl) :
    MviVM<ReimbursementListEvent, ReimbursementListResult, ReimbursementListState, ReimbursementListEffect>(
        ReimbursementListState()
    ),
  Consumer<ReimbursementListEvent> {

  /**
   * As a Consumer, this VM can be subscribed directly to an event stream, and each event is handed
   * to processInput.
   */
  override fun accept(t: ReimbursementListEvent) {
    processInput(t)
  }

  override fun eventToResults(events: Observable<ReimbursementListEvent>): Observable<out ReimbursementListResult> = events.eventToResults()

  // The helpers take other JVM names, since each has the same JVM signature as its override.
  @JvmName("eventsToResults")
  private fun Observable<ReimbursementListEvent>.eventToResults(): Observable<out ReimbursementListResult> =
    Observable.mergeArray(
      ofType(ReimbursementListEvent.LoadEvent::class.java).switchMap {
        // switchMap drops a pending request when a new LoadEvent arrives. Loading is emitted
        // before the API result. Because onErrorReturn sits after the concat, a failed call
        // becomes one Error result and does not end the merged event stream.
        reimbursementApi.getReimbursementList()
          .toObservable()
          .map<ISLce<ReimbursementLandingList>> { ISLce.Content(it) }
          .map { ReimbursementListResult.LoadResult(it) }
          .run { Observable.concatArray(Observable.just(ReimbursementListResult.LoadResult(ISLce.Loading())), this) }
          .onErrorReturn { ReimbursementListResult.LoadResult(ISLce.Error(throwable = it)) }
      },
      ofType(ReimbursementListEvent.Back::class.java).map { ReimbursementListResult.Back() },
      ofType(ReimbursementListEvent.CtaClicked::class.java).map { ReimbursementListResult.CtaClicked() },
      ofType(ReimbursementListEvent.HelpClicked::class.java).map { ReimbursementListResult.HelpClicked() },
      ofType(ReimbursementListEvent.ReimbursementRowClicked::class.java).map {
        ReimbursementListResult.ReimbursementRowClicked(it.orderDeliveryId)
      },
      ofType(ReimbursementListEvent.LoadSubmitResponse::class.java).switchMap {
        // A LoadSubmitResponse event with a null submitResponse produces no result at all.
        it.submitResponse?.let { submitResponse ->
          Observable.just(ReimbursementListResult.LoadSubmitResponse(submitResponse))
        } ?: Observable.empty()
      }
    )


  override fun resultsToEffects(results: Observable<ReimbursementListResult>): Observable<out ReimbursementListEffect> = results.resultsToEffects()

  @JvmName("resultsToEffectsOf")
  private fun Observable<ReimbursementListResult>.resultsToEffects(): Observable<out ReimbursementListEffect> =
    concatMap {
      // Only Error load results give an effect here. Loading and Content load results fall through
      // to else and emit nothing, since the reducer handles them.
      when {
        it is ReimbursementListResult.LoadResult &&
          it.data is ISLce.Error -> Observable.just(
          ReimbursementListEffect.ShowError(
            it.data.throwable,
            it.data.errorPacket,
            it.data.errorContent
          ).also {
            // Uses the code owner's logger when one is set, otherwise the shared one.
            val team: Team? = Codeowner_sharedshopper_reimbursement_listimpl.CODEOWNER
            // For a non-null owner, teamTimberLoggers must hold an entry, or the `!!` throws while
            // the effect is being built.
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
            logger.e("Reimbursements failed to render")
          }
        )
        it is ReimbursementListResult.Back -> Observable.just(ReimbursementListEffect.Back())
        it is ReimbursementListResult.CtaClicked -> Observable.just(ReimbursementListEffect.CtaClicked())
        it is ReimbursementListResult.HelpClicked -> Observable.just(ReimbursementListEffect.HelpClicked())

        it is ReimbursementListResult.ReimbursementRowClicked -> Observable.just(
          ReimbursementListEffect.ReimbursementRowClicked(
            it.orderDeliveryId
          )
        )

        it is ReimbursementListResult.LoadSubmitResponse -> Observable.just(
          ReimbursementListEffect.LoadSubmitResponse(
            it.submitResponse
          )
        )
        else -> Observable.empty()
      }
    }

  override fun updateStateWithResult(state: ReimbursementListState, result: ReimbursementListResult): ReimbursementListState = state.updateStateWithResult(result)

  @JvmName("stateUpdatedWithResult")
  private fun ReimbursementListState.updateStateWithResult(result: ReimbursementListResult): ReimbursementListState {
    // Only LoadResult changes the state. The Error state keeps none of the failure details, which
    // travel only in the ShowError effect.
    return when (result) {
      is ReimbursementListResult.LoadResult -> when (val data = result.data) {
        is ISLce.Loading -> copy(screenState = ScreenState.Loading())
        is ISLce.Content -> copy(screenState = ScreenState.Content(data.contentPacket))
        is ISLce.Error -> copy(screenState = ScreenState.Error())
      }
      else -> this
    }
  }
}
