/*
 * Turns report-issue screen events into results, state and one-off effects on an MVI base class.
 * eventToResults maps each event type to results, reading the current state once through
 * viewState.take(1) wherever it needs the reasons or the description. updateStateWithResult folds
 * content results into ReportIssueState, and resultsToEffects turns only a finished submit into a
 * finish or route effect. The screen load has to come first, because checking and submitting act
 * on the reasons it stores. The batch and delivery ids come from named injection and pass to the
 * use case unchanged.
 */
package com.instacart.shopper.picking.reportissue

import android.content.res.Resources
import com.instacart.shopper.picking.reportissue.impl.R
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISLce.Content
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class ReportIssueVM(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val deliveryId: Long?,
    val resources: Resources,
    val useCase: ReportIssueUseCase
) : ISMviVM<ReportIssueEvent, ReportIssueResult, ReportIssueState, ReportIssueEffect>(ReportIssueState()) {

    /**
     * Load and submit each emit Loading, then either Content or an Error carrying the throwable;
     * switchMap drops an older load or submit when a new event of the same type arrives. Submit
     * sends the first checked reason's name, so with nothing checked it emits only Loading and no
     * content.
     */
    override fun eventToResults(events: Observable<ReportIssueEvent>): Observable<ISLce<ReportIssueResult>> {
        // Four streams are merged, so their results interleave in arrival order. A reason check
        // rebuilds every radio and checks each one whose name equals the tapped one, so with
        // unique names exactly one radio is checked.
        return Observable.mergeArray(
            events
                .ofType(ReportIssueEvent.ScreenLoad::class.java)
                .switchMap {
                    // Emit loading before the request result
                    Observable.concatArray(
                        Observable.just<ISLce<ReportIssueResult>>(ISLce.Loading()),
                        useCase
                            .data(batchId)
                            .toObservable()
                            .map { rows ->
                                rows.map { ReportIssueItem.Radio(it, false) }.toMutableList()
                            }
                            .map {
                                // A synthetic other row is appended after the fetched rows, so a
                                // successful load ends with it even when the use case returns no
                                // rows; its other flag is what makes the state add a description
                                // input.
                                val otherItem = ReportIssueRow(
                                    name = "other",
                                    label = resources.getString(R.string.is_other),
                                    other = true
                                )
                                it += ReportIssueItem.Radio(otherItem, false)
                                // The button label and hint come from the use case type: for
                                // example, ALCOHOL_REFUND_REASON gives the submit label and the
                                // refund description hint.
                                ReportIssueResult.ScreenLoad(
                                    buttonResId = useCase.type.buttonResId,
                                    inputHintResId = useCase.type.hintResId,
                                    reasons = it
                                )
                            }
                            .map { Content(it) as ISLce<ReportIssueResult> }
                            .onErrorReturn { ISLce.Error<ReportIssueResult>(null, it) }
                    )
                },
            events
                .ofType(ReportIssueEvent.ReasonChecked::class.java)
                .switchMap { event ->
                    viewState
                        .take(1)
                        .map { state ->
                            Content(
                                ReportIssueResult.ReasonChecked(
                                    reasons = state.reasons
                                        .map { item ->
                                            ReportIssueItem.Radio(
                                                reason = item.reason,
                                                checked = event.item.reason.name == item.reason.name
                                            )
                                        }
                                )
                            ) as ISLce<ReportIssueResult>
                        }
                },
            events
                .ofType(ReportIssueEvent.TextChanged::class.java)
                .map {
                    // A text change needs no state read and maps straight to a result; the
                    // description is kept even after switching away from other, and submit still
                    // sends it.
                    Content(ReportIssueResult.TextChanged(it.description)) as ISLce<ReportIssueResult>
                },
            events
                .ofType(ReportIssueEvent.SubmitForm::class.java)
                .switchMap {
                    // Emit loading before the submit result
                    Observable.concatArray(
                        Observable.just<ISLce<ReportIssueResult>>(ISLce.Loading()),
                        viewState
                            .take(1)
                            .flatMap { state ->
                                state
                                    .reasons
                                    .firstOrNull { item -> item.checked }
                                    ?.let { item ->
                                        useCase
                                            .submit(batchId, deliveryId, item.reason.name, state.description)
                                            .toObservable()
                                            .map { result ->
                                                ReportIssueResult.SubmitForm(result)
                                            }
                                    }
                                    ?: Observable.empty()
                            }
                            .map { Content(it) as ISLce<ReportIssueResult> }
                            .onErrorReturn { ISLce.Error<ReportIssueResult>(null, it) }
                    )
                }
        )
    }

    /**
     * Only Content results can become effects, and concatMap keeps the effects in result order.
     */
    override fun resultsToEffects(results: Observable<ISLce<ReportIssueResult>>): Observable<ReportIssueEffect> {
        return Observable.mergeArray(
            results
                .ofType(Content::class.java)
                .concatMap {
                    // The cast assumes every content packet is a ReportIssueResult, and every
                    // packet other than SubmitForm yields no effect.
                    when (val packet = it.contentPacket as ReportIssueResult) {
                        is ReportIssueResult.SubmitForm -> {
                            // A submit returning RouteTo(route) emits RouteTo(route) once, and a
                            // submit returning Finish emits Finish.
                            Observable.just(
                                when (val result = packet.submitResult) {
                                    is ReportIssueSubmitResult.Finish -> ReportIssueEffect.Finish()
                                    is ReportIssueSubmitResult.RouteTo -> ReportIssueEffect.RouteTo(result.route)
                                }
                            )
                        }
                        else -> Observable.empty()
                    }
                }
        )
    }

    /**
     * ScreenLoad replaces the reasons, the button label and the input hint. Loading, Error and SubmitForm results
     * return the state unchanged.
     */
    override fun updateStateWithResult(state: ReportIssueState, lce: ISLce<ReportIssueResult>): ReportIssueState {
        // Because in-flight and failed results leave the state alone, the reasons and the checked
        // item stay on screen during a submit and after it fails.
        if (lce is Content) {
            when (val result = lce.contentPacket) {
                is ReportIssueResult.ScreenLoad -> {
                    // Loaded reasons are all unchecked, so a reload clears any earlier check,
                    // while the description is carried over.
                    return state.copy(
                        reasons = result.reasons,
                        buttonResId = result.buttonResId,
                        inputHintResId = result.inputHintResId
                    )
                }
                is ReportIssueResult.ReasonChecked -> {
                    // Copying builds a new state instance, so items and buttonEnabled are
                    // recomputed from the rebuilt radios.
                    return state.copy(reasons = result.reasons)
                }
                is ReportIssueResult.TextChanged -> {
                    // The description is stored exactly as typed, including empty text.
                    return state.copy(description = result.description)
                }
                else -> Unit //Do nothing
            }
        }
        return state
    }
}
