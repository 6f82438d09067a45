/*
 * Runs a blocking selfie-check screen as an MVI loop in which events become results, results
 * update state, and some results also emit one-shot effects. A LoadScreen event builds the consent
 * screen from the incoming data, stores the report id, reference id and session URL in state, and
 * acknowledges receipt in the background. The screen's button feeds ContinueForSelfie back in
 * through processInput; when the stored reference id and session URL are both non-blank, the
 * button shows loading and an effect launches the Garsavex selfie flow. The Garsavex outcome
 * returns as HandleSelfieResponse: a Done with both ids posts the result and emits completion,
 * while other outcomes clear the loading flag. Foreground, background and destroy events only
 * record analytics.
 */
package com.instacart.shopper.selfie_checks.dynamic.ui

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieBlockingScreenEvent
import com.instacart.shopper.analytics.structured.StructuredDynamicSelfieSdkFlowEvent
import com.instacart.shopper.analytics.structured.StructuredScreenAction
import com.instacart.shopper.analytics.structured.StructuredSelfieAction
import com.instacart.shopper.composite_text.spanned.parseAsHtmlRichText
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_selfiechecks_dynamicimpl
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.selfiechecks.dynamic.impl.R
import com.instacart.shopper.selfie_checks.api.SelfieCheckProtoImpl
import com.instacart.shopper.selfie_checks.dynamic.analytics.DynamicSelfieCheckInternalAnalyticsImpl
import com.instacart.shopper.selfie_checks.dynamic.api.DynamicSelfieAcknowledgementProtoImpl
import com.instacart.shopper.garsavex.GarsavexRequest
import com.instacart.shopper.garsavex.GarsavexResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * Every analytics event is sent through analytics.analytics, and its payload takes selfieReportId
 * and, for SDK-flow events, selfieReferenceId from the same object.
 */
class DynamicSelfieCheckVM(
    val selfieCheckProto: SelfieCheckProtoImpl,
    val acknowledgementProto: DynamicSelfieAcknowledgementProtoImpl,
    val analytics: DynamicSelfieCheckInternalAnalyticsImpl,
) : MviVM<DynamicSelfieCheckEvent, DynamicSelfieCheckResult, DynamicSelfieCheckState, DynamicSelfieCheckEffect>(
    DynamicSelfieCheckState()
) {

    companion object {

        /**
         * Recomputed on every access. When a codeowner team is set, its logger must already be in
         * teamTimberLoggers because the lookup uses !!; without a team it falls back to
         * TimberLogger. Either way the logger is tagged for this feature.
         */
        private val log: Logger
            get() {
                val team: Team? = Codeowner_sharedshopper_selfiechecks_dynamicimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                return logger.tag("DynamicSelfieCheckFeature")
            }

        /**
         * Turns the button's loading flag on or off inside the screen spec. If no spec has been
         * loaded yet, the spec stays null, so the call leaves the screen as it was.
         */
        private fun DynamicSelfieCheckState.toLoading(on: Boolean): DynamicSelfieCheckState {
            val ui = dynamicSelfieSpec?.let { it.copy(button = it.button.copy(loading = on)) }
            return copy(dynamicSelfieSpec = ui)
        }
    }

    /**
     * Each event type has its own branch, and all branches are merged into one result stream at
     * the end.
     */
    override fun eventToResults(events: Observable<DynamicSelfieCheckEvent>): Observable<DynamicSelfieCheckResult> {

        // switchMap makes a newer LoadScreen replace the previous one, which also drops that
        // earlier acknowledgement if it is still in flight.
        val loadSelfieCheckSpec: Observable<DynamicSelfieCheckResult> = events
            .ofType(DynamicSelfieCheckEvent.LoadScreen::class.java)
            .switchMap { event ->

                val reportId = event.data.reportId
                // A null session leaves referenceId and sessionUrl null in state, and the continue
                // branch then ignores button presses.
                val session = event.data.session

                // Missing consent data gives an empty title, description and disclosure rather
                // than an error. The button's click handler feeds ContinueForSelfie back into this
                // VM.
                val selfieCheckResult = DynamicSelfieCheckResult.LoadScreenResult(
                    reportId = reportId,
                    referenceId = session?.referenceId,
                    sessionUrl = session?.url,
                    dynamicSelfieSpec = DynamicSelfieCheckSpec(
                        title = event.data.consentData?.title.orEmpty().toTextSpec(),
                        description = event.data.consentData?.description.orEmpty().toTextSpec(),
                        selfieAnimationSpec = LottieCompositionSpec.RawRes(R.raw.selfie_animation_lottie),
                        button = ButtonSpec(
                            text = ResourceText(R.string.take_photo),
                            type = ButtonType.Primary,
                            onClick = { processInput(DynamicSelfieCheckEvent.ContinueForSelfie) }
                        ),
                        disclosure = event.data.consentData?.disclosure.orEmpty()
                            .parseAsHtmlRichText(TextStyleSpec.AccentLegalLink)
                    )
                )

                // The launch event is tracked once per LoadScreen, when the branch is built and
                // before the acknowledgement is subscribed.
                analytics.analytics.trackEvent(
                    StructuredDynamicSelfieBlockingScreenEvent(analytics.selfieReportId, StructuredScreenAction.LAUNCH)
                )

                // Acknowledge receipt of the selfie check; failures are logged and ignored.
                val enqueueSelfieApiCall: Completable = acknowledgementProto
                    .postSelfieCheckReceived(reportId)
                    .doOnComplete { log.i("Successfully posted selfie check received", LogValue("report_id", reportId)) }
                    .doOnError { log.e(it, "Failed to post selfie check receive", LogValue("report_id", reportId)) }
                    .onErrorComplete()

                // The screen result is emitted at once. The acknowledgement Completable, as an
                // observable, emits no items, and because onErrorComplete swallows its errors, a
                // failed post never ends the result stream.
                Observable.merge(
                    Observable.just(selfieCheckResult),
                    enqueueSelfieApiCall.toObservable()
                )
            }

        // Lifecycle tracking only: switchMap to empty means these events record analytics but
        // never produce a result or change state.
        val trackForeground: Observable<DynamicSelfieCheckResult> = events
            .ofType(DynamicSelfieCheckEvent.OnForeground::class.java)
            .doOnNext {
                analytics.analytics.trackEvent(
                    StructuredDynamicSelfieBlockingScreenEvent(analytics.selfieReportId, StructuredScreenAction.FOREGROUND)
                )
            }
            .switchMap { Observable.empty() }

        // Same pattern as foreground, tracked as BACKGROUND.
        val trackBackground: Observable<DynamicSelfieCheckResult> = events
            .ofType(DynamicSelfieCheckEvent.OnBackground::class.java)
            .doOnNext {
                analytics.analytics.trackEvent(
                    StructuredDynamicSelfieBlockingScreenEvent(analytics.selfieReportId, StructuredScreenAction.BACKGROUND)
                )
            }
            .switchMap { Observable.empty() }

        // Same pattern, tracked as CLOSE when the screen is destroyed.
        val trackOnDestroy: Observable<DynamicSelfieCheckResult> = events
            .ofType(DynamicSelfieCheckEvent.OnDestroy::class.java)
            .doOnNext {
                analytics.analytics.trackEvent(
                    StructuredDynamicSelfieBlockingScreenEvent(analytics.selfieReportId, StructuredScreenAction.CLOSE)
                )
            }
            .switchMap { Observable.empty() }

        // Reads a single snapshot of the current state. If the reference id or session URL is null
        // or blank, the filter drops it, so the press produces no result, no START event and no
        // loading state.
        val continueForSelfie: Observable<DynamicSelfieCheckResult> = events
            .ofType(DynamicSelfieCheckEvent.ContinueForSelfie::class.java)
            .switchMap {
                viewState.take(1)
                    .filter { it.referenceId.isNotBlankNorNull() && it.sessionUrl.isNotBlankNorNull() }
                    .map {

                        // START is tracked only after the filter has passed, so it counts launches
                        // that actually go ahead.
                        analytics.analytics.trackEvent(
                            StructuredDynamicSelfieSdkFlowEvent(
                                analytics.selfieReportId,
                                analytics.selfieReferenceId.toString(),
                                StructuredSelfieAction.START,
                            )
                        )

                        // The filter above ensures both values are non-null here. This result
                        // switches the button to loading and triggers the ShowSelfieCheck effect.
                        DynamicSelfieCheckResult.ContinueForSelfieResult(
                            referenceId = it.referenceId!!,
                            sessionUrl = it.sessionUrl!!
                        )
                    }
            }

        // Pairs each Garsavex response with a single snapshot of the state, so the ids used below
        // are the ones stored when the response arrived.
        val processSelfie: Observable<DynamicSelfieCheckResult> = events
            .ofType(DynamicSelfieCheckEvent.HandleSelfieResponse::class.java)
            .switchMap { event -> viewState.take(1).map { event to it } }
            .switchMap { (event, state) ->

                val referenceId = state.referenceId
                val reportId = state.reportId

                // The outcome depends first on whether the SDK reported Done, then on whether the
                // state holds both ids.
                when {
                    event.result is GarsavexResponse.Done -> {
                        when {
                            // On Done with both ids, DONE is tracked and the result is posted by
                            // reference id. A failed post is logged and swallowed, so
                            // Success(reportId) is emitted either way: for example, reportId "r1"
                            // still becomes Success("r1") after a network error.
                            referenceId != null && reportId != null -> {

                                analytics.analytics.trackEvent(
                                    StructuredDynamicSelfieSdkFlowEvent(
                                        analytics.selfieReportId,
                                        analytics.selfieReferenceId.toString(),
                                        StructuredSelfieAction.DONE,
                                    )
                                )

                                selfieCheckProto.processSelfieCheckResult(referenceId)
                                    .doOnError {
                                        log.e(it,
                                            "Failed to process selfie check result",
                                            LogValue("reference_id", referenceId),
                                            LogValue("report_id", reportId)
                                        )
                                    }
                                    .onErrorComplete()
                                    .andThen(Observable.just(DynamicSelfieResponse.Success(reportId)))
                            }
                            else -> {
                                // Done without ids cannot be posted. It is logged at the a level
                                // and treated as a failure, which clears the loading flag.
                                log.a("Reference and report are missed, Garsavex selfie check result not posted")
                                Observable.just(DynamicSelfieResponse.Failure)
                            }
                        }
                    }
                    else -> {
                        // The other outcomes are tracked by kind: Canceled as CANCEL, Error as
                        // ERROR and Unknown as FAIL. Any other response is tracked as nothing.
                        when (event.result) {
                            GarsavexResponse.Canceled -> {
                                analytics.analytics.trackEvent(
                                    StructuredDynamicSelfieSdkFlowEvent(
                                        analytics.selfieReportId,
                                        analytics.selfieReferenceId.toString(),
                                        StructuredSelfieAction.CANCEL,
                                    )
                                )
                            }
                            is GarsavexResponse.Error -> {
                                analytics.analytics.trackEvent(
                                    StructuredDynamicSelfieSdkFlowEvent(
                                        analytics.selfieReportId,
                                        analytics.selfieReferenceId.toString(),
                                        StructuredSelfieAction.ERROR,
                                    )
                                )
                            }
                            GarsavexResponse.Unknown -> {
                                analytics.analytics.trackEvent(
                                    StructuredDynamicSelfieSdkFlowEvent(
                                        analytics.selfieReportId,
                                        analytics.selfieReferenceId.toString(),
                                        StructuredSelfieAction.FAIL,
                                    )
                                )
                            }
                            else -> {}
                        }
                        // Every non-Done outcome becomes Failure, which turns loading off in the
                        // reducer and emits no effect, so the user can press the button again.
                        Observable.just(DynamicSelfieResponse.Failure)
                    }
                }
            }
            .map { DynamicSelfieCheckResult.HandleSelfieResponseResult(it) }

        // All branches are merged. Ordering is kept only within a branch, not across branches.
        return Observable.mergeArray(
            loadSelfieCheckSpec,
            trackForeground,
            trackBackground,
            trackOnDestroy,
            continueForSelfie,
            processSelfie,
        )
    }

    /**
     * concatMap keeps effects in the same order as the results that caused them.
     */
    override fun resultsToEffects(results: Observable<DynamicSelfieCheckResult>): Observable<DynamicSelfieCheckEffect> {
        return results.concatMap<DynamicSelfieCheckEffect> {
            when (it) {
                is DynamicSelfieCheckResult.LoadScreenResult -> Observable.empty()
                is DynamicSelfieCheckResult.ContinueForSelfieResult -> Observable.just(
                    DynamicSelfieCheckEffect.ShowSelfieCheck(
                        GarsavexRequest(
                            referenceId = it.referenceId,
                            sessionUrl = it.sessionUrl,
                        )
                    )
                )
                is DynamicSelfieCheckResult.HandleSelfieResponseResult -> {
                    // Failure emits no effect. Success emits SelfieCheckCompleted with the report
                    // id taken from state.
                    when (it.response) {
                        DynamicSelfieResponse.Failure -> Observable.empty()
                        is DynamicSelfieResponse.Success -> Observable.just(DynamicSelfieCheckEffect.SelfieCheckCompleted(it.response.reportId))
                    }
                }
            }
        }
    }

    /**
     * Reducer that maps each result onto a new immutable state copy.
     */
    override fun updateStateWithResult(
        state: DynamicSelfieCheckState,
        result: DynamicSelfieCheckResult,
    ): DynamicSelfieCheckState {
        // LoadScreenResult replaces the ids and the spec wholesale. ContinueForSelfieResult only
        // turns the button's loading flag on.
        return when (result) {
            is DynamicSelfieCheckResult.LoadScreenResult ->
                state.copy(
                    reportId = result.reportId,
                    referenceId = result.referenceId,
                    sessionUrl = result.sessionUrl,
                    dynamicSelfieSpec = result.dynamicSelfieSpec
                )
            is DynamicSelfieCheckResult.ContinueForSelfieResult -> state.toLoading(on = true)
            is DynamicSelfieCheckResult.HandleSelfieResponseResult -> {
                // Success leaves the state as it is, so the button stays loading while the
                // completion effect takes over. Failure turns loading off.
                when (result.response) {
                    DynamicSelfieResponse.Failure -> state.toLoading(on = false)
                    is DynamicSelfieResponse.Success -> state
                }
            }
        }
    }
}
