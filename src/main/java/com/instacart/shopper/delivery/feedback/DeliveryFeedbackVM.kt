/*
 * Turns a delivery feedback survey into screen state, applies the shopper's option changes, saves
 * their answers to the delivery, and then moves the flow on. `DeliveryFeedbackVM` maps UI events
 * to results in `eventToResults`, folds each result into `DeliveryFeedbackState` in
 * `updateStateWithResult`, and passes `Effect` results out as navigation effects. The survey comes
 * from the omega state meta. Every option callback built by `toState` calls `processInput`, so
 * user actions come back in as `Update` events. Submit needs the survey sections to be loaded
 * first, because it waits for a view state with at least one section.
 */
package com.instacart.shopper.delivery.feedback

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.data.delivery.feedback.DeliveryFeedbackSurvey
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.feedback.block.BlockCustomerRoute
import com.instacart.shopper.delivery.feedback.impl.R
import com.instacart.shopper.delivery.feedback.intro.trackSurveyEvent
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_feedbackimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback
import com.instacart.shopper.omega.state.OmegaStateDeliveryFeedback.QuestionType
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

/**
 * Holds the survey screen for one delivery. `batchId` and `deliveryId` go into the block customer
 * route, and `deliveryId` also selects the delivery that is read and updated.
 */
class DeliveryFeedbackVM(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    private val omega: OmegaStateTransitioner,
    private val deliveryRepo: OrderDeliveryApi,
    private val analyticsApi: AnalyticsApi,
    private val transformer: DeliveryFeedbackTransformer,
) : MviVM<DeliveryFeedbackEvent, DeliveryFeedbackResult, DeliveryFeedbackState, DeliveryFeedbackEffect>(
    DeliveryFeedbackState()
) {

    /**
     * `cache()` replays the feedback meta to later subscribers, so screen load, submit and the
     * safety tap all read the same survey without asking `omega` again.
     */
    private val metaObs = omega.meta(OmegaStateDeliveryFeedback.MetaFeedback::class).cache()

    /**
     * Emits the delivery at most once, and only when the repository holds a value; if there is
     * none it completes empty, so any zip built on it emits nothing.
     */
    private val deliveryOnceObs =
        deliveryRepo.deliveryOnce(deliveryId).filter { it.value != null }.toObservable()
            .map { it.value() }

    /**
     * Merges one stream per event type. Screen load, submit and safety use `switchMap`, so a
     * repeat of that event drops the earlier run. Updates use `flatMap`, so every update is
     * handled.
     */
    override fun eventToResults(events: Observable<DeliveryFeedbackEvent>): Observable<out DeliveryFeedbackResult> {
        return Observable.mergeArray(
            // Screen Load
            events.ofType(DeliveryFeedbackEvent.ScreenLoad::class.java).switchMap {
                // Tracks the "options shown" event each time the meta emits. The survey is then
                // rebuilt with fresh, unchecked options.
                metaObs.map { metaFeedback ->
                    trackSurveyEvent(analyticsApi, metaFeedback, "surveys.delivery_survey_options_shown")
                    val state = metaFeedback.feedbackSurvey
                        .toState(::processInput)
                    DeliveryFeedbackResult.ScreenLoad(state)
                }
            },
            //UPDATE option state
            events.ofType(DeliveryFeedbackEvent.Update::class.java)
                .flatMap { update ->
                    viewState.filter { it.surveySections.isNotEmpty() }.take(1)
                        .flatMap { state ->
                            val surveySection = state.surveySections[update.surveyIndex]
                            // Both are set together by the loop below, so a non-null `newOption`
                            // means `index` is non-null too. If several options share an id, the
                            // last match wins.
                            var newOption: DeliveryFeedbackState.FeedbackOption? = null
                            var index: Int? = null
                            surveySection.feedbackOptions.forEachIndexed { i, option ->
                                if (option.id == update.omegaOption.id) {
                                    newOption = when (update) {
                                        is DeliveryFeedbackEvent.Update.Checked -> {
                                            // The new check state is the opposite of the stored
                                            // one. For example, tapping an unchecked
                                            // `SINGLE_LINE_TEXT` option gives checked and
                                            // expanded. Tapping it again gives unchecked and
                                            // collapsed. A `NO_ADDITIONAL_DETAILS` option is never
                                            // expanded.
                                            val isChecked = !option.isChecked
                                            option.copy(
                                                isChecked = isChecked,
                                                isExpanded = isChecked && update.omegaOption.questionType != QuestionType.NO_ADDITIONAL_DETAILS
                                            )
                                        }
                                        is DeliveryFeedbackEvent.Update.Input -> {
                                            // Both branches take the id from the event's option.
                                            // The typed or picked text replaces the stored text.
                                            option.copy(
                                                id = if (update.omegaOption.questionType == QuestionType.SINGLE_CHOICE_OPTION) {
                                                    update.omegaOption.id
                                                } else {
                                                    update.omegaOption.id
                                                },
                                                textFieldValue = update.textFieldValue
                                            )
                                        }
                                        is DeliveryFeedbackEvent.Update.Sheet -> {
                                           // A sheet request leaves the option unchanged. The
                                           // found option is only used to mark which choice is
                                           // currently selected.
                                           option
                                        }
                                    }
                                    index = i
                                }
                            }
                            // When the option is found, a sheet request opens a selection sheet
                            // and any other update rewrites the state. When no option matches, the
                            // run branch below logs a warning and emits nothing.
                            newOption?.let {
                                if (update is DeliveryFeedbackEvent.Update.Sheet) {
                                    // Each sheet item is marked selected when it equals the
                                    // option's current text. Picking an item sends an `Input`
                                    // event with that text through `processInput`, so it is stored
                                    // like typed text.
                                    Observable.just(
                                        DeliveryFeedbackResult.ModalSheet(
                                            SheetSpec.StandardSheet.SelectionSheet(
                                                selectionItems = update.omegaOption.singleChoiceOptions.orEmpty().map { text ->
                                                    SheetSpec.Selection(
                                                        label = text.toTextSpec(),
                                                        isSelected = text == it.textFieldValue.annotatedString.text,
                                                        onSelected = {
                                                            processInput(
                                                                DeliveryFeedbackEvent.Update.Input(
                                                                    omegaOption = update.omegaOption,
                                                                    surveyIndex = update.surveyIndex,
                                                                    textFieldValue = TextFieldValue(text)
                                                                )
                                                            )
                                                        }
                                                    )
                                                },
                                                secondaryButton = SheetSpec.Button(ResourceText(R.string.df_close), false) {},
                                                onDismissRequest = {}
                                            ).toSheetDelegate()
                                        )
                                    )
                                } else {
                                    // `index!!` holds because `index` is set in the same loop step
                                    // as `newOption`.
                                    val newOptions = CollectionExt.replaceAt(
                                        index = index!!,
                                        list = surveySection.feedbackOptions,
                                        value = it
                                    )

                                    // Rebuilds only the updated section, keeping its title, and
                                    // puts it back at `update.surveyIndex`. The other sections are
                                    // reused as they are.
                                    val newSurveySections = CollectionExt.replaceAt(
                                        index = update.surveyIndex,
                                        list = state.surveySections,
                                        value = DeliveryFeedbackState.SurveySection(
                                            surveySection.title, newOptions
                                        )
                                    )
                                    // The replaced list is copied into a new `ArrayList` before it
                                    // becomes the new state.
                                    Observable.just(DeliveryFeedbackResult.Update(ArrayList(newSurveySections)))
                                }
                            } ?: run {
                                // Log through the team logger of this module's code owner, if any
                                val team: Team? = Codeowner_sharedshopper_delivery_feedbackimpl.CODEOWNER
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                logger.w("Could not find the feedback delivery option")
                                // An empty stream means a stale or unknown option id leaves the
                                // state unchanged.
                                Observable.empty()
                            }
                        }
                },
            events.ofType(DeliveryFeedbackEvent.RemoveAlert::class.java)
                .switchMap {
                    // Clears the shown error (see the `RemoveAlert` case in the reducer).
                    Observable.just(DeliveryFeedbackResult.RemoveAlert())
                },
            events.ofType(DeliveryFeedbackEvent.Submit::class.java).switchMap {
                // Pairs the delivery with the first view state that has sections, then writes the
                // checked answers into the delivery settings. This completable finishes when the
                // update does.
                val partialSettings = deliveryOnceObs.zipWith(
                    viewState.filter { it.surveySections.isNotEmpty() }.take(1)
                ) { delivery, state ->
                    Pair(delivery, state)
                }.flatMapCompletable { (delivery, state) ->
                    val selectedResponses: List<DeliveryFeedbackSurvey.SelectedResponse> =
                        state.surveySections
                            .flatMap { section ->
                                section.feedbackOptions.map { feedbackOption ->
                                    if (feedbackOption.isChecked) {
                                        // A checked option gives its text and id; an unchecked one
                                        // gives null, which `mapNotNull` below drops.
                                        Pair(
                                            feedbackOption.textFieldValue,
                                            feedbackOption.id
                                        )
                                    } else {
                                        null
                                    }
                                }
                            }
                            .mapNotNull {
                                // For example, with three options over two sections where only one
                                // is checked and holds "late", this yields one `SelectedResponse`
                                // with that option's id and text "late".
                                it?.let { (textFieldValue, id) ->
                                    // Only checked options get here
                                    DeliveryFeedbackSurvey.SelectedResponse(
                                        id,
                                        textFieldValue.annotatedString.text,
                                        true
                                    )
                                }
                            }

                    // Copies the delivery's client settings and replaces only `selectedResponses`
                    // in the feedback survey. All other settings keep their current values.
                    val selectedResponsePayload = DeliveryFeedbackSettingsUpdate(
                        settings = delivery.clientSettings.copy(
                            deliveryFeedbackSurvey = delivery.clientSettings.deliveryFeedbackSurvey.copy(
                                selectedResponses = selectedResponses
                            )
                        )
                    )

                    // The completable from this call decides when the follow-up stream below
                    // starts.
                    deliveryRepo.updateDeliverySetting(selectedResponsePayload, deliveryId)
                }

                // Runs only after the settings write completes. It reads the delivery again so the
                // check below sees the saved responses. `startWithItem` emits `Loading` first, so
                // the reducer shows loading while the write runs.
                partialSettings.andThen(
                    Observable.zip(metaObs, deliveryOnceObs) { m, d -> Pair(m, d) }
                        .flatMap { (metaFeedback, delivery) ->
                            // Whether a selected response activates the block customer flow
                            val hasBlockCustomer = metaFeedback.feedbackSurvey.surveySections.any { section ->
                                section.feedbackOptions.any { option ->
                                    option.activatesBlockCustomerFlow == true && delivery.clientSettings.deliveryFeedbackSurvey.selectedResponses.any {
                                        // An option with `activatesBlockCustomerFlow == true`
                                        // counts only if its id is among the delivery's saved
                                        // responses.
                                        it.id == option.id
                                    }
                                }
                            }
                            // A dismissing submit records the "options dismissed" event.
                            if (it.shouldDismiss) {
                                trackSurveyEvent(analyticsApi, metaFeedback, "surveys.delivery_survey_options_dismissed")
                            }
                            // The route is chosen here. If the option with that flag was saved and
                            // the submit does not dismiss, the screen navigates to block customer.
                            // Otherwise, including every dismiss, omega moves to the next state.
                            if (hasBlockCustomer && !it.shouldDismiss) {
                                Observable.just<DeliveryFeedbackResult>(
                                    DeliveryFeedbackResult.Effect(
                                        DeliveryFeedbackEffect.Navigate(
                                            BlockCustomerRoute(
                                                batchId = batchId.value,
                                                deliveryId = deliveryId
                                            )
                                        )
                                    )
                                )
                            } else {
                                // Passes the saved survey to omega as move arguments, so the next
                                // state can be chosen from the answers.
                                omega.move(
                                    OmegaState.MoveType.NEXT,
                                    OmegaConditionChecker.MoveArguments(
                                        deliveryFeedbackSurvey = delivery.clientSettings.deliveryFeedbackSurvey.toOmegaDeliveryFeedbackSurvey()
                                    )
                                ).toObservable()
                            }
                        })
                    .startWithItem(DeliveryFeedbackResult.Loading())
            },

            events.ofType(DeliveryFeedbackEvent.SafetyClicked::class.java).switchMap {
                // Tracks the incident tap, then navigates to the survey's report safety deep link.
                metaObs.flatMap { meta ->
                    trackSurveyEvent(analyticsApi, meta, "surveys.delivery_report_incident_tapped")
                    Observable.just<DeliveryFeedbackResult>(
                        DeliveryFeedbackResult.Effect(
                            DeliveryFeedbackEffect.Navigate(
                                Route.DeepLink(
                                    url = meta.feedbackSurvey.reportSafetyIssueDeeplink
                                )
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Wraps a stream error as an `Error` result, which the reducer stores in `throwable`.
     */
    override fun errorResult(error: Throwable): DeliveryFeedbackResult {
        return DeliveryFeedbackResult.Error(error)
    }

    /**
     * Only `Effect` results become effects. `concatMap` keeps them in the same order as the
     * results.
     */
    override fun resultsToEffects(results: Observable<DeliveryFeedbackResult>): Observable<DeliveryFeedbackEffect> {
        return results.concatMap { result ->
            if (result is DeliveryFeedbackResult.Effect) {
                Observable.just(result.effect)
            } else {
                Observable.empty()
            }
        }
    }

    /**
     * Returns a new state for each result by copying the previous one, so fields a result doesn't
     * set keep their values.
     */
    override fun updateStateWithResult(
        state: DeliveryFeedbackState,
        result: DeliveryFeedbackResult
    ): DeliveryFeedbackState {
        // Results with no case here, such as `Effect`, leave the state unchanged.
        return when (result) {
            is DeliveryFeedbackResult.Update -> {
                state.copy(
                    surveySections = result.surveySections
                )
            }
            is DeliveryFeedbackResult.ScreenLoad -> {
                // Takes every screen field from the newly built state, including `isLoading`,
                // which `toState` sets to false. The current `throwable` and `sheetDelegate` are
                // kept.
                state.copy(
                    isLoading = result.state.isLoading,
                    title = result.state.title,
                    submitButton = result.state.submitButton,
                    subTitle = result.state.subTitle,
                    reportSafetyIssueText = result.state.reportSafetyIssueText,
                    surveySections = result.state.surveySections,
                )
            }
            is DeliveryFeedbackResult.Loading -> {
                // In this reducer, only a `ScreenLoad` result sets `isLoading` again.
                state.copy(isLoading = true)
            }
            is DeliveryFeedbackResult.RemoveAlert -> {
                state.copy(throwable = null)
            }
            is DeliveryFeedbackResult.Error -> {
                // Stores the error until a `RemoveAlert` result clears it.
                state.copy(
                    throwable = result.throwable
                )
            }
            is DeliveryFeedbackResult.ModalSheet -> {
                // Keeps the latest selection sheet in state for the screen to show.
                state.copy(
                    sheetDelegate = result.sheetDelegate
                )
            }
            else -> {
                state
            }
        }
    }

    // Builds the screen state from the survey, wiring option callbacks to processInput
    private fun OmegaStateDeliveryFeedback.FeedbackSurvey.toState(
        processInput: (DeliveryFeedbackEvent) -> Unit
    ): DeliveryFeedbackState {
        // The section's position is captured in each option callback as `surveyIndex`, which is
        // how `Update` events find their section again.
        val sections = surveySections.mapIndexed { surveyIndex, section ->
            DeliveryFeedbackState.SurveySection(
                section.title,
                section.feedbackOptions.map { option ->
                    val isSingleChoice = option.questionType == QuestionType.SINGLE_CHOICE_OPTION
                    // Every option starts unchecked, collapsed and with empty text. The option id
                    // is passed in both id positions, and the tap callback sends a `Checked`
                    // event.
                    DeliveryFeedbackState.FeedbackOption(
                        option.id,
                        option.id,
                        option.displayText,
                        option.subDisplayText,
                        false,
                        { processInput(DeliveryFeedbackEvent.Update.Checked(option, surveyIndex, it)) },
                        false,
                        TextFieldValue(""),
                        if (isSingleChoice) {
                            // Single choice options get no text input callback. Their text arrives
                            // only through the selection sheet's `Input` event.
                            null
                        } else {
                            { value -> processInput(DeliveryFeedbackEvent.Update.Input(option, surveyIndex, value)) }
                        },
                        if (isSingleChoice) {
                            // Tapping the single choice field sends a `Sheet` event, which opens
                            // the selection sheet with these choices.
                            DeliveryFeedbackState.SingleChoice({
                                processInput(DeliveryFeedbackEvent.Update.Sheet(option, surveyIndex))
                            }, option.singleChoiceOptions.orEmpty())
                        } else {
                            null
                        },
                        when (option.questionType) {
                            // `MULTI_LINE_TEXT` gets 2 here and every other type gets 1. The next
                            // argument is false only for multi-line text.
                            QuestionType.SINGLE_LINE_TEXT,
                            QuestionType.SINGLE_CHOICE_OPTION,
                            QuestionType.NO_ADDITIONAL_DETAILS -> 1
                            QuestionType.MULTI_LINE_TEXT -> 2
                        },
                        option.questionType != QuestionType.MULTI_LINE_TEXT,
                        option.placeholderText?.toTextSpec(),
                        isSingleChoice,
                        if (isSingleChoice) Icons.ChevronDown else null,
                        option.descriptionText
                    )
                }
            )
        }
        // The screen starts out not loading, with the survey's title, subtitle, submit label and
        // safety text.
        return DeliveryFeedbackState(
            isLoading = false,
            title = title,
            submitButton = submitButtonTitle,
            subTitle = subtitle,
            reportSafetyIssueText = reportSafetyIssueText,
            surveySections = sections
        )
    }
}
