/*
 * Drives the clock-in/out screen by turning load, clock-in and clock-out events into Loading,
 * Content or Error results from ClockInOutRepo. eventToResults produces those results.
 * updateStateWithResult folds each result into ClockInOutState, and resultsToEffects turns
 * failures and completed clock actions into one-off effects. The three event kinds run
 * independently, and state starts from a default ClockInOutState with every field null or false.
 */
package com.instacart.shopper.carrotwork

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.telvaren.mvi.ISLce
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockInResponse
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockOutResponse
import instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenResponse
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.rx3.rxSingle

class ClockInOutVm(
    private val repo: ClockInOutRepo
) : MviVM<MviEvent, MviResult, ClockInOutState, MviEffect>(ClockInOutState()) {

    // Each request emits Loading first, then Content with the response or Error with the failure.
    override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {
        // Merging lets the three event kinds run side by side. Within one kind, switchMap disposes
        // the in-flight request when a newer event of that kind arrives, so a second LoadEvent
        // drops the first response, but a LoadEvent never cancels a clock-in.
        return Observable.mergeArray<MviResult>(
            events.ofType(ClockInOutEvent.LoadEvent::class.java).switchMap {
                // Loading is emitted before the repository call starts because concat subscribes
                // to the rxSingle only after the first item completes. onErrorReturn sits after
                // concat, so a failed call ends this inner stream with one Error instead of
                // terminating the merged stream.
                Observable.concat(
                    Observable.just<ISLce<GetClockingScreenResponse>>(ISLce.Loading()),
                    rxSingle { repo.getClockInOut() }
                        .map<ISLce<GetClockingScreenResponse>> { ISLce.Content(it) }
                        .toObservable()
                )
                    .onErrorReturn { ISLce.Error(throwable = it) }
                    .map { ClockInOutResult.LoadResult(it) }
            },
            events.ofType(ClockInOutEvent.ClockInEvent::class.java).switchMap {
                Observable.concat(
                    Observable.just<ISLce<ClockInResponse>>(ISLce.Loading()),
                    rxSingle { repo.clockIn() }
                        .map<ISLce<ClockInResponse>> { ISLce.Content(it) }
                        .toObservable()
                )
                    .onErrorReturn { ISLce.Error(throwable = it) }
                    .map { ClockInOutResult.ClockInResult(it) }
            },
            events.ofType(ClockInOutEvent.ClockOutEvent::class.java).switchMap {
                Observable.concat(
                    Observable.just<ISLce<ClockOutResponse>>(ISLce.Loading()),
                    rxSingle { repo.clockOut() }
                        .map<ISLce<ClockOutResponse>> { ISLce.Content(it) }
                        .toObservable()
                )
                    .onErrorReturn { ISLce.Error(throwable = it) }
                    .map { ClockInOutResult.ClockOutResult(it) }
            }
        )
    }

    /**
     * Only failures and finished clock actions yield an effect. A load Error gives
     * LoadErrorEffect. A clock-in or clock-out Content gives CloseEffect, and its Error gives
     * ClockInOutErrorEffect. Every Loading result and a load Content yield nothing.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<MviEffect> {
        return results.switchMap<MviEffect> {
            // The cast throws ClassCastException if any MviResult other than a ClockInOutResult
            // reaches here.
            when (val clockResult = it as ClockInOutResult) {
                is ClockInOutResult.LoadResult -> when (val response = clockResult.response) {
                    is ISLce.Error -> Observable.just(ClockInOutEffect.LoadErrorEffect(response.throwable))
                    else -> Observable.empty()
                }
                is ClockInOutResult.ClockInResult -> when (val response = clockResult.response) {
                    is ISLce.Content -> Observable.just(ClockInOutEffect.CloseEffect())
                    is ISLce.Error -> Observable.just(ClockInOutEffect.ClockInOutErrorEffect(response.throwable))
                    else -> Observable.empty()
                }
                is ClockInOutResult.ClockOutResult -> when (val response = clockResult.response) {
                    is ISLce.Content -> Observable.just(ClockInOutEffect.CloseEffect())
                    is ISLce.Error -> Observable.just(ClockInOutEffect.ClockInOutErrorEffect(response.throwable))
                    else -> Observable.empty()
                }
            }
        }
    }

    /**
     * loading and clockingInOut track the two kinds of request separately. A load Error only
     * clears loading, leaving any earlier title, image and action in place. For a clock request,
     * Loading then Content sets clockingInOut to true then false and never touches the screen
     * content.
     */
    override fun updateStateWithResult(state: ClockInOutState, result: MviResult): ClockInOutState = with(state) {
        when (val clockResult = result as ClockInOutResult) {
            is ClockInOutResult.LoadResult -> when (val response = clockResult.response) {
                is ISLce.Loading -> copy(loading = true)
                is ISLce.Error -> copy(loading = false)
                is ISLce.Content -> {
                    // When primary_action is null, both actionText and method become null,
                    // replacing any earlier values.
                    copy(
                        title = response.contentPacket.title,
                        imageUrl = response.contentPacket.image_url,
                        description = response.contentPacket.description,
                        actionText = response.contentPacket.primary_action?.text,
                        method = response.contentPacket.primary_action?.method,
                        loading = false
                    )
                }
            }
            is ClockInOutResult.ClockInResult -> when (clockResult.response) {
                is ISLce.Loading -> copy(clockingInOut = true)
                is ISLce.Error -> copy(clockingInOut = false)
                is ISLce.Content -> copy(clockingInOut = false)
            }
            is ClockInOutResult.ClockOutResult -> when (clockResult.response) {
                is ISLce.Loading -> copy(clockingInOut = true)
                is ISLce.Error -> copy(clockingInOut = false)
                is ISLce.Content -> copy(clockingInOut = false)
            }
        }
    }
}
