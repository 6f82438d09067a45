/*
 * Runs the sentiment drivers survey screen as an MVI view model. Events come in through accept and
 * eventToResults turns them into results; each result is folded into SentimentDriversState by
 * handle and may also become a one-off effect. The survey content enters once, as a LoadData
 * result built from the constructor's data, and choice, comment and expand events then edit that
 * state. Submit and dismiss each enqueue a unique WorkManager job that needs a network connection
 * and carries the answers as input data. When enqueueing settles, the matching result is emitted
 * whether the enqueue succeeded or failed.
 */
package com.instacart.shopper.survey.sentiment_drivers

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.instacart.shopper.log.Codeowner_sharedshopper_survey_sentimentimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

class SentimentDriversViewModel(
    val data: SentimentDriversData,
    val workManager: WorkManagerImpl
) : MviVM<SentimentDriversEvent, SentimentDriversResult, SentimentDriversState, SentimentDriversEffect>(defaultState), Consumer<SentimentDriversEvent> {

    companion object {
        @JvmField
        val defaultState = SentimentDriversState()
    }

    /**
     * Implementing Consumer lets a view subscribe its event streams straight to this view model,
     * and each event is handed to the base class's processInput.
     */
    override fun accept(input: SentimentDriversEvent) {
        processInput(input)
    }

    override fun eventToResults(events: Observable<SentimentDriversEvent>): Observable<out SentimentDriversResult> {
        // Each branch filters the shared event stream by its own event type, so one event reaches
        // only the branches that accept its type, and their results are interleaved as they
        // arrive.
        return Observable.mergeArray(
            forwardSelectQuestionChoice(events),
            forwardRemoveQuestionChoice(events),
            forwardSubmitSurvey(events, workManager),
            forwardDismissSurvey(events, data, workManager),
            forwardExpandComment(events),
            forwardCommentInput(events),
            forwardSelectQuestionChoice(events),
            toLoadData(events, data)
        )
    }

    private fun forwardRemoveQuestionChoice(events: Observable<SentimentDriversEvent>): Observable<out SentimentDriversResult> {
        return events.ofType(SentimentDriversEvent.DeSelectQuestionChoice::class.java)
            .map { SentimentDriversResult.DeSelectQuestionChoice(it.id, it.smileyFace) }
    }

    private fun forwardSelectQuestionChoice(events: Observable<SentimentDriversEvent>): Observable<out SentimentDriversResult> {
        return events.ofType(SentimentDriversEvent.SelectQuestionChoice::class.java)
            .map { SentimentDriversResult.SelectQuestionChoice(it.id, it.smileyFace) }
    }

    private fun forwardSubmitSurvey(
        events: Observable<SentimentDriversEvent>,
        workManager: WorkManagerImpl
    ): Observable<out SentimentDriversResult> {
        // switchMap drops the inner stream of an earlier submit if a newer submit arrives before
        // the earlier enqueue settles.
        return events.ofType(SentimentDriversEvent.SubmitSurvey::class.java)
            .switchMap { event ->
                val state = event.state
                val surveyType = SentimentDriversWorker.SURVEY_TYPE_VALUE
                val userSelected = state.userSelected
                // Keys and values come from the same map, so index i of both arrays describes one
                // driver; for example {a to S1, b to S2} gives ids [a, b] and responses [S1's
                // proto value, S2's proto value].
                val driverIds = userSelected.keys.toTypedArray()
                val driverResponses = userSelected.values.map { it.protoValue.value }.toIntArray()
                val surveyId = state.surveyId
                val request = OneTimeWorkRequest.Builder(SentimentDriversWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(
                        workDataOf(
                            "SURVEY_RESPONSE" to state.parentSurveyResponse.value,
                            "SURVEY_TYPE" to surveyType.value,
                            "SURVEY_FOR_ID" to surveyId,
                            "COMMENT_BOX_RESPONSE" to state.commentBoxText,
                            "SENTIMENT_DRIVER_IDS" to driverIds,
                            "SENTIMENT_DRIVER_RESPONSES" to driverResponses
                        )
                    )
                    .build()
                // Unique names are built from the survey type and id, so surveyId 42 gives a name
                // ending in "_42_SUBMIT", and REPLACE makes a repeated submit for the same survey
                // supersede pending work of that name. The operation state is a LiveData, and
                // observeForever must be called on the main thread, hence subscribeOn(mainThread).
                workManager.enqueueUniqueWork(
                    "sentiment_drivers_worker_${surveyType.name}_${surveyId}_SUBMIT",
                    ExistingWorkPolicy.REPLACE,
                    request
                ).state.toCompletable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .andThen(Observable.just(SentimentDriversResult.SubmitSurvey()))
                    .doOnError { e ->
                        val team: Team? = Codeowner_sharedshopper_survey_sentimentimpl.CODEOWNER
                        // The !! throws if teamTimberLoggers has no entry for a non-null team; a
                        // null team falls back to TimberLogger. After logging, the error is
                        // swallowed and SubmitSurvey is still emitted, so the screen proceeds as
                        // if the submit went through.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.v("Sentiment Drivers Survey exception submitting: $e")
                    }
                    .onErrorResumeWith(Observable.just(SentimentDriversResult.SubmitSurvey()))
            }
    }

    private fun forwardDismissSurvey(
        events: Observable<SentimentDriversEvent>,
        data: SentimentDriversData,
        workManager: WorkManagerImpl
    ): Observable<out SentimentDriversResult> {
        return events.ofType(SentimentDriversEvent.DismissSurvey::class.java)
            .switchMap {
                val surveyType = SentimentDriversWorker.SURVEY_TYPE_VALUE
                // The id and parent response come from the constructor's data rather than the
                // current state, and only these three keys are sent, with no driver answers or
                // comment.
                val surveyId = data.surveyId
                val request = OneTimeWorkRequest.Builder(SentimentDriversWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(
                        workDataOf(
                            "SURVEY_RESPONSE" to data.parentSurveyResponse.value,
                            "SURVEY_TYPE" to surveyType.value,
                            "SURVEY_FOR_ID" to surveyId
                        )
                    )
                    .build()
                // Uses the "_DISMISS" suffix, so a dismiss never replaces pending submit work for
                // the same survey. On failure it logs and still emits DismissSurvey.
                workManager.enqueueUniqueWork(
                    "sentiment_drivers_worker_${surveyType.name}_${surveyId}_DISMISS",
                    ExistingWorkPolicy.REPLACE,
                    request
                ).state.toCompletable()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .andThen(Observable.just(SentimentDriversResult.DismissSurvey()))
                    .doOnError { e ->
                        val team: Team? = Codeowner_sharedshopper_survey_sentimentimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.v("Sentiment Drivers Survey exception submitting: $e")
                    }
                    .onErrorResumeWith(Observable.just(SentimentDriversResult.DismissSurvey()))
            }
    }

    // Completes once the enqueued work operation succeeds and errors once it fails.
    private fun LiveData<Operation.State>.toCompletable(): Completable {
        val operationState = this
        return Completable.create { emitter ->
            operationState.observeForever(object : Observer<Operation.State> {
                override fun onChanged(value: Operation.State) {
                    when (value) {
                        is Operation.State.SUCCESS -> {
                            // Removing the observer on either terminal state stops the forever
                            // observer from outliving the Completable; intermediate states such as
                            // IN_PROGRESS are ignored and keep it attached.
                            operationState.removeObserver(this)
                            emitter.onComplete()
                        }
                        is Operation.State.FAILURE -> {
                            operationState.removeObserver(this)
                            // The failure's throwable flows into the caller's doOnError and
                            // onErrorResumeWith.
                            emitter.onError(value.throwable)
                        }
                        else -> Unit
                    }
                }
            })
        }
    }

    private fun forwardCommentInput(events: Observable<SentimentDriversEvent>): Observable<out SentimentDriversResult> {
        return events.ofType(SentimentDriversEvent.OnCommentInputted::class.java)
            .switchMap {
                // Wrapping the result in just inside switchMap behaves like a plain map, carrying
                // the comment text and the caller's redraw flag through unchanged.
                Observable.just(SentimentDriversResult.OnCommentInputted(it.comment, it.redrawEpoxy))
            }
    }

    private fun forwardExpandComment(events: Observable<SentimentDriversEvent>): Observable<out SentimentDriversResult> {
        return events.ofType(SentimentDriversEvent.ExpandComment::class.java)
            .map { SentimentDriversResult.ExpandComment() }
    }

    // The survey data is emitted once as the first load event, ahead of the incoming events.
    private fun toLoadData(events: Observable<SentimentDriversEvent>, data: SentimentDriversData): Observable<out SentimentDriversResult> {
        // Any later LoadData event from the stream also passes the filter, but map ignores that
        // event's payload and always reloads the constructor's data.
        return Observable.concatArray(Observable.just<Any>(SentimentDriversEvent.LoadData(data)), events)
            .ofType(SentimentDriversEvent.LoadData::class.java)
            .map { SentimentDriversResult.LoadData(data) }
    }

    override fun resultsToEffects(results: Observable<SentimentDriversResult>): Observable<out SentimentDriversEffect> {
        // concatMap keeps effects in result order. Only dismiss and submit results yield an
        // effect, one each; every other result maps to empty.
        return results.concatMap<SentimentDriversEffect> { result ->
            return@concatMap when (result) {
                is SentimentDriversResult.DismissSurvey -> Observable.just(SentimentDriversEffect.DismissSurvey())
                is SentimentDriversResult.SubmitSurvey -> Observable.just(SentimentDriversEffect.SubmitSurvey())
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(state: SentimentDriversState, result: SentimentDriversResult): SentimentDriversState {
        // updateStateWithResult is the base class hook for reducing state, and it hands each
        // result straight to handle.
        return handle(state, result)
    }

    // Reduces the given result with the provided state to a new state.
    private fun handle(reducer: SentimentDriversState, result: SentimentDriversResult): SentimentDriversState {
        return when (result) {
            is SentimentDriversResult.LoadData -> {
                val sentimentDriverSurvey: SentimentDriversData = result.survey
                // Replaces the survey content, collapses the comment box and forces a redraw,
                // while the copy keeps existing userSelected and commentBoxText.
                reducer.copy(
                    parentSurveyResponse = sentimentDriverSurvey.parentSurveyResponse,
                    surveyId = sentimentDriverSurvey.surveyId,
                    commentExpanded = false,
                    titleText = sentimentDriverSurvey.title,
                    questions = sentimentDriverSurvey.questions,
                    commentButtonText = sentimentDriverSurvey.commentButtonText,
                    commentHintText = sentimentDriverSurvey.commentBoxHint,
                    submitButtonText = sentimentDriverSurvey.submitButtonText,
                    redrawEpoxy = true
                )
            }
            is SentimentDriversResult.SelectQuestionChoice -> {
                // plus overwrites an existing entry, so choosing a second face for the same
                // question id replaces the first instead of adding another.
                val updatedMap = reducer.userSelected.plus(result.id to result.smileyFace)
                reducer.copy(
                    userSelected = updatedMap,
                    redrawEpoxy = true
                )
            }
            is SentimentDriversResult.DeSelectQuestionChoice -> {
                // minus with an id not in the map returns an equal map, but the state is still
                // copied with redrawEpoxy set to true.
                val updatedMap = reducer.userSelected.minus(result.id)
                reducer.copy(
                    userSelected = updatedMap,
                    redrawEpoxy = true
                )
            }
            is SentimentDriversResult.ExpandComment -> {
                // Nothing here sets commentExpanded back to false except a later LoadData.
                reducer.copy(
                    commentExpanded = true,
                    redrawEpoxy = true
                )
            }
            is SentimentDriversResult.OnCommentInputted -> {
                // The redraw flag comes from the event, so text updates can be stored without
                // forcing the list to rebuild.
                reducer.copy(
                    commentBoxText = result.comment,
                    redrawEpoxy = result.redrawEpoxy
                )
            }
            else -> reducer
        }
    }

}
