/*
 * Turns the task step screen's user events into results, folds those results into a TaskStepState,
 * and turns some of them into one-off navigation effects, following the MviVM split of events,
 * results, state and effects. eventToResults sends each event type down its own branch: loading
 * the step from TaskStepBehavior, running a button's action, showing confirmation or information
 * sheets, moving through the Omega state transitioner, and checking form input or row choices.
 * Every TaskStepEvent also passes an analytics branch that may track a tap and then emits an Empty
 * result. Buttons on a shown sheet send their events back through the modal sheet built in the
 * constructor, whose callback calls processInput, so sheet choices enter this same pipeline.
 */
package com.instacart.shopper.task.platform.taskStep

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.images.ImagesRoute
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.task.platform.TaskPlatformRoute
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

class TaskStepVM : MviVM<MviEvent, MviResult, TaskStepState, TaskStepEffect> {
    /**
     * Moves the task between steps: button actions call it with a move type from the button's
     * data, and a back press calls it with PREV.
     */
    val omega: OmegaStateTransitioner
    val taskStepBehavior: TaskStepBehavior
    /**
     * Builds the analytics events and also supplies the analyticsApi that tracks them.
     */
    val analyticsCollector: TaskStepAnalyticsCollectorImpl
    /**
     * Put into the image viewer route and the batch id badge route.
     */
    val batchId: Long

    /**
     * The single sheet instance that every shown sheet's buttons forward their events to; the
     * PresentSheet branch reads it for each sheet it builds.
     */
    val modalSheet: TaskStepModalSheet

    private fun confirmationPrimaryAction(
        actionData: TaskStepAuxiliaryAction.ConfirmationSheet,
        modalSheet: TaskStepModalSheet
    ): () -> Unit {
        // The sheet delegate closes the sheet on any button click; the action only forwards the event.
        return {
            // With no primary action set, the click sends no event, and the sheet just closes.
            actionData.primaryAction?.let { modalSheet.events.accept(it) }
        }
    }

    /**
     * Same as the primary version, for the secondary button; a null secondary action sends
     * nothing.
     */
    private fun confirmationSecondaryAction(
        actionData: TaskStepAuxiliaryAction.ConfirmationSheet,
        modalSheet: TaskStepModalSheet
    ): () -> Unit = {
        actionData.secondaryAction?.let { modalSheet.events.accept(it) }
    }


    /**
     * Primary button of an information sheet; a null primary action sends no event.
     */
    private fun infoPrimaryAction(
        actionData: TaskStepAuxiliaryAction.InformationSheet,
        modalSheet: TaskStepModalSheet
    ): () -> Unit {
        return {
            actionData.primaryAction?.let { modalSheet.events.accept(it) }
        }
    }

    /**
     * Attached only as the information sheet's close button, and that button exists only when
     * secondaryActionTitle is non-null.
     */
    private fun infoSecondaryAction(
        actionData: TaskStepAuxiliaryAction.InformationSheet,
        modalSheet: TaskStepModalSheet
    ): () -> Unit {
        return {
            modalSheet.events.accept(actionData.secondaryAction!!)
        }
    }

    /**
     * Dismissing a confirmation sheet without a button sends no event, so no action runs.
     */
    private fun confirmationDismissAction(): () -> Unit {
        return {}
    }

    /**
     * Dismissing an information sheet sends no event either.
     */
    private fun infoDismissAction(): () -> Unit {
        return {}
    }


    constructor(
        @Named("batch_id") batchId: Long,
        omega: OmegaStateTransitioner,
        taskStepBehavior: TaskStepBehavior,
        analyticsCollector: TaskStepAnalyticsCollectorImpl,
        modalSheetFactory: TaskStepModalSheet.Factory
    ) : super(
        TaskStepState()
    ) {
        this.batchId = batchId
        this.omega = omega
        this.taskStepBehavior = taskStepBehavior
        this.analyticsCollector = analyticsCollector
        // The factory gets a callback that passes each sheet event to processInput, so sheet
        // button events travel the same path as screen events.
        this.modalSheet = modalSheetFactory.create { processInput(it) }
    }

    /**
     * Errors become an Error result, which updateStateWithResult stores in throwable and which a
     * RemoveAlert event later clears.
     */
    override fun errorResult(e: Throwable): MviResult {
        return TaskStepResult.Error(e)
    }

    override fun resultsToEffects(results: Observable<MviResult>): Observable<TaskStepEffect> {
        // concatMap keeps effects in result order; only EffectResult yields an effect, and every
        // other result maps to nothing.
        return results.concatMap { result ->
            if (result is TaskStepResult.EffectResult) {
                Observable.just(result.effect)
            } else {
                Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        prevState: TaskStepState,
        result: MviResult
    ): TaskStepState {
        // Every result reaching this reducer must be a TaskStepResult, or the cast throws a
        // ClassCastException.
        val results = result as TaskStepResult
        return when (results) {
            is TaskStepResult.ScreenLoad -> {
                // Replaces the screen content with the loaded state but keeps the current
                // sheetDelegate and throwable.
                prevState.copy(
                    isLoading = false,
                    navigationIcon = results.state.navigationIcon,
                    title = results.state.title,
                    elements = results.state.elements,
                    buttons = results.state.buttons
                )
            }
            is TaskStepResult.ShowSheet -> {
                // Storing the delegate in state is what makes the UI show the sheet.
                prevState.copy(
                    isLoading = false,
                    sheetDelegate = results.sheetDelegate
                )
            }
            is TaskStepResult.EffectResult -> {
                // The effect itself leaves through resultsToEffects; here only the loading flag is
                // cleared.
                prevState.copy(
                    isLoading = false
                )
            }
            is TaskStepResult.Error -> prevState.copy(
                isLoading = false,
                throwable = results.throwable
            )
            is TaskStepResult.RemoveAlert -> {
                // Clearing throwable hides the error alert.
                prevState.copy(
                    isLoading = false,
                    throwable = null
                )
            }
            is TaskStepResult.ChoiceAction -> {
                // A valid row choice enables every button and clears any error.
                prevState.copy(
                    isLoading = false,
                    elements = results.elements,
                    buttons = prevState.buttons.map { it.copy(isEnabled = true) },
                    throwable = null
                )
            }
            is TaskStepResult.InputUpdate ->
                prevState.copy(
                    isLoading = false, buttons = prevState.buttons.map {
                        // Buttons are enabled only while there is no warning: a warning such as
                        // "Too high" disables all of them, and a null or empty warning enables all
                        // of them.
                        it.copy(
                            isEnabled = results.warningMessage.isNullOrEmpty()
                        )
                    },
                    inputWarningMessage = results.warningMessage,
                    throwable = null
                )
            is TaskStepResult.ButtonLoading -> {
                // The only branch that can set isLoading to true; every other state-changing
                // branch resets it to false.
                prevState.copy(isLoading = results.isLoading)
            }
            is TaskStepResult.ToggleCarouselState -> {
                // Indexing throws if indexOfElement is outside the list; a non-carousel element at
                // that index leaves the state unchanged.
                val element = prevState.elements[results.indexOfElement]
                if (element !is Element.ImageCarouselData) return prevState
                // Flips only that element's collapsed flag: a carousel at index 2 with isCollapsed
                // false becomes true and the other elements stay as they are.
                prevState.copy(
                    isLoading = false,
                    elements = CollectionExt.replaceAt(
                        results.indexOfElement,
                        prevState.elements,
                        element.copy(
                            isCollapsed = !element.isCollapsed
                        )
                    )
                )
            }
            is TaskStepResult.Empty -> prevState
        }
    }

    override fun eventToResults(events: Observable<MviEvent>): Observable<MviResult> {
        // All branches below share one events stream, so one event can yield results from several
        // branches, such as the analytics Empty result plus its own result.
        return Observable.mergeArray(
            events.ofType<TaskStepEvent>()
                .map {
                    // Picks at most one analytics event for each TaskStepEvent; event types not
                    // listed here track nothing.
                    val analyticsEvent = when (it) {
                        is TaskStepEvent.ButtonClick -> {
                            // Only the first of the button's events decides the analytics event,
                            // and an empty list tracks nothing.
                            when (val buttonType = it.info.events.firstOrNull()) {
                                is TaskStepButtonEvent.OmegaTransition -> {
                                    // An Omega transition button without an omegaEvent tracks
                                    // nothing.
                                    buttonType.data.omegaEvent?.let { omegaEvent ->
                                        analyticsCollector.taskStepEvent(
                                            event = "omega_button_tapped",
                                            propertyProvider = OmegaEventNamePropertiesProvider(analyticsCollector, omegaEvent)
                                        )
                                    }
                                }
                                is TaskStepButtonEvent.Support -> analyticsCollector.taskStepEvent(
                                    event = "support_button_tapped"
                                )
                                is TaskStepButtonEvent.SaveActionResult -> null
                                null -> null
                            }
                        }
                        is TaskStepEvent.LaunchDetailImageView -> analyticsCollector.taskStepEvent(
                            event = "image_tapped"
                        )
                        is TaskStepEvent.LaunchSupport -> analyticsCollector.taskStepEvent(
                            event = "support_button_tapped"
                        )
                        is TaskStepEvent.OnBackPressed -> analyticsCollector.taskStepEvent(
                            event = "back_tapped"
                        )
                        else -> null
                    }
                    // Tracks only when an analytics event was built; the Empty result below leaves
                    // state unchanged.
                    analyticsEvent?.let(analyticsCollector.analyticsApi::track)
                    TaskStepResult.Empty()
                },
            events.ofType<TaskStepEvent.ScreenLoad>()
                .switchMap {
                    // switchMap drops the previous step state subscription when a new ScreenLoad
                    // arrives, so only the latest load updates the screen.
                    taskStepBehavior.getTaskStepState()
                        .map { state -> TaskStepResult.ScreenLoad(state) }
                },
            events.ofType<TaskStepEvent.ButtonClick>().switchMap { event ->
                val loadingState = Observable.just(TaskStepResult.ButtonLoading(isLoading = true))
                // The behavior decides what the button does: run an Omega move, present a sheet,
                // or nothing, with an optional error.
                val resultFn = taskStepBehavior.processAction(data = event.info)
                    .flatMap { result: TaskStepBehaviorData.ActionResult ->
                        when (result) {
                            is TaskStepBehaviorData.ActionResult.ExecuteOmegaTransition -> {
                                // The omegaEvent string must match a MoveType constant name
                                // exactly, or valueOf throws IllegalArgumentException; with no
                                // data or no omegaEvent the move defaults to NEXT. For example,
                                // "PREV" gives MoveType.PREV.
                                val moveType =
                                    result.data?.omegaEvent?.let { OmegaState.MoveType.valueOf(it) }
                                        ?: OmegaState.MoveType.NEXT
                                // A null or empty subjectId gives no move arguments; a subjectId
                                // such as "abc" gives MoveArguments(subjectId = "abc").
                                val stage =
                                    result.data?.subjectId.takeUnless { it.isNullOrEmpty() }
                                        ?.let {
                                            OmegaConditionChecker.MoveArguments(
                                                subjectId = it
                                            )
                                        }
                                // The loading flag is cleared only after the move completes,
                                // because andThen waits for it.
                                omega.move(moveType, stage)
                                    .andThen(Observable.just(TaskStepResult.ButtonLoading(isLoading = false)))
                            }
                            is TaskStepBehaviorData.ActionResult.PresentSheet -> {
                                // Reads the sheet field once so that every button lambda of this
                                // sheet captures the same instance.
                                val modalSheet = modalSheet
                                val delegate = when (val actionData = result.sheetData) {
                                    is TaskStepAuxiliaryAction.ConfirmationSheet -> {
                                        // Both buttons are built with a false flag, and their
                                        // lambdas forward the sheet's actions to the modal sheet.
                                        SheetSpec.StandardSheet.ConfirmationSheet(
                                            title = actionData.title,
                                            description = actionData.description,
                                            buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                                                secondaryButton = SheetSpec.Button(
                                                    actionData.secondaryActionTitle,
                                                    false,
                                                    confirmationSecondaryAction(
                                                        actionData = actionData,
                                                        modalSheet = modalSheet
                                                    )
                                                ),
                                                primaryButton = SheetSpec.Button(
                                                    actionData.primaryActionTitle,
                                                    false,
                                                    confirmationPrimaryAction(
                                                        actionData = actionData,
                                                        modalSheet = modalSheet
                                                    )
                                                ),
                                            ),
                                            onDismissRequest = confirmationDismissAction()
                                        ).toSheetDelegate()
                                    }
                                    is TaskStepAuxiliaryAction.InformationSheet -> {
                                        // The artwork loads from the action's imageUrl and uses
                                        // placeholder specs while loading or when loading fails.
                                        SheetSpec.StandardSheet.InformationSheet(
                                            title = actionData.title,
                                            description = actionData.description,
                                            artwork = NetworkImage(
                                                actionData.imageUrl,
                                                null,
                                                ItemPlaceholderSpec(),
                                                ItemPlaceholderSpec(),
                                                ContentScale.FillBounds
                                            ),
                                            closeButton = actionData.secondaryActionTitle?.let { secondaryActionTitle ->
                                                SheetSpec.StandardSheet.InformationSheet.InformationButton(
                                                    button = SheetSpec.Button(
                                                        secondaryActionTitle,
                                                        false,
                                                        infoSecondaryAction(
                                                            actionData = actionData,
                                                            modalSheet = modalSheet
                                                        )
                                                    )
                                                )
                                            },
                                            primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
                                                SheetSpec.Button(
                                                    actionData.primaryActionTitle,
                                                    false,
                                                    infoPrimaryAction(
                                                        actionData = actionData,
                                                        modalSheet = modalSheet
                                                    )
                                                ),
                                                ButtonType.Primary
                                            ),
                                            onDismissRequest = infoDismissAction()
                                        ).toSheetDelegate()
                                    }
                                }
                                // Emits one ShowSheet result, which puts the delegate in state and
                                // clears loading.
                                Observable.just(delegate).map(TaskStepResult::ShowSheet)
                            }
                            is TaskStepBehaviorData.ActionResult.None -> {
                                // With a throwable the result is Error, whose reducer branch also
                                // clears loading; with no throwable it just clears loading.
                                val result = result.throwable?.let(TaskStepResult::Error)
                                    ?: TaskStepResult.ButtonLoading(isLoading = false)
                                Observable.just(result)
                            }
                        }
                    }
                // concatArray emits the loading-on result first and subscribes to the action only
                // after it, so the spinner shows before any action result.
                Observable.concatArray(loadingState, resultFn)
            },
            events.ofType<TaskStepEvent.RemoveAlert>().map { TaskStepResult.RemoveAlert() },
            events.ofType<TaskStepEvent.LaunchSupport>().map {
                // Emits a one-off navigation effect to a fixed help center screen; state only has
                // its loading flag cleared.
                TaskStepResult.EffectResult(
                    TaskStepEffect.Navigate(
                        route = Route.HelpCenter.Screen("pepsi_cpg_task")
                    )
                )
            },
            events.ofType<TaskStepEvent.LaunchDetailImageView>().map {
                // Opens the image viewer on the one tapped image, with an empty title.
                val imagesRoute = ImagesRoute(
                    batchId = batchId,
                    batchSupportType = BatchSupportType.PEPSI_TASKS,
                    title = "",
                    imagesList = arrayListOf(it.url)
                )
                val route = TaskStepEffect.Navigate(imagesRoute)
                TaskStepResult.EffectResult(route)
            },
            events.ofType<TaskStepEvent.ShowBadge>().map {
                // Navigates to the badge screen for this batch.
                val batchIdBadge = TaskPlatformRoute.BatchIdBadge(batchId = batchId)
                val route = TaskStepEffect.Navigate(route = batchIdBadge)
                TaskStepResult.EffectResult(effect = route)
            },
            events.ofType<TaskStepEvent.RowSelected>().compose(select(
                taskStepBehavior = taskStepBehavior
            )),
            events.ofType<TaskStepEvent.InputUpdate>().compose(
                inputWatcher(taskStepBehavior = taskStepBehavior)
            ),
            events.ofType<TaskStepEvent.OnBackPressed>().map {
                omega.move(type = OmegaState.MoveType.PREV)
                TaskStepResult.Empty()
            },
            events.ofType<TaskStepEvent.ToggleCarouselState>().map {
                // The reducer flips the carousel at this index.
                TaskStepResult.ToggleCarouselState(indexOfElement = it.indexOfElement)
            }
        )
    }

    /**
     * Uses flatMap, so every row tap is handled and a later tap does not cancel an earlier one.
     */
    private fun select(taskStepBehavior: TaskStepBehavior): ObservableTransformer<TaskStepEvent.RowSelected, TaskStepResult> {
        return ObservableTransformer { upstream ->
            upstream.flatMap { event ->
                taskStepBehavior.refreshStoredDataMaybe(data = event.dataUpdate)
                // Waits for the first state that has elements and takes only that state, so a tap
                // that arrives before the screen loads is applied once loading finishes.
                viewState
                    .filter { CollectionExt.isNotEmptyNorNull(it.elements) }
                    .take(1)
                    .map { state ->
                        state.elements
                            .getOrNull(event.positionData.indexOfElementInState)
                            ?.let { taskStepElement ->
                                when (taskStepElement) {
                                    is Element.FormData -> {
                                        // The tap names three indexes: the element in state, the
                                        // element inside its form and the row inside the choice; a
                                        // miss or a wrong element type at any level yields Empty.
                                        taskStepElement.elements.getOrNull(
                                            event.positionData.indexOfElementInForm
                                        )
                                            ?.let { formElement ->
                                                when (formElement) {
                                                    is Element.SingleChoice -> {
                                                        // Mark only the tapped row as selected
                                                        val rows =
                                                            formElement.rows.mapIndexed { index, row ->
                                                                Element.RowData(
                                                                    row.text,
                                                                    row.subtext,
                                                                    row.leadingAccessory,
                                                                    row.actionResult,
                                                                    index == event.positionData.indexOfRowInChoice
                                                                )
                                                            }
                                                        // Keeps the choice's taskActionId and swaps in the
                                                        // updated rows.
                                                        val choice =
                                                            Element.SingleChoice(
                                                                taskActionId = formElement.taskActionId,
                                                                rows = rows
                                                            )
                                                        // Rebuilds the form with the new choice at its index
                                                        // and keeps the form's taskActionIds.
                                                        val update =
                                                            Element.FormData(
                                                                taskActionIds = taskStepElement.taskActionIds,
                                                                elements = CollectionExt.replaceAt(
                                                                    event.positionData.indexOfElementInForm,
                                                                    taskStepElement.elements,
                                                                    choice
                                                                )
                                                            )
                                                        // Copies the whole state only to read back its
                                                        // elements with the new form in place; ChoiceAction
                                                        // then also enables the buttons.
                                                        TaskStepResult.ChoiceAction(
                                                            state.copy(
                                                                isLoading = false,
                                                                elements = CollectionExt.replaceAt(
                                                                    event.positionData.indexOfElementInState,
                                                                    state.elements,
                                                                    update
                                                                )
                                                            ).elements
                                                        )
                                                    }
                                                    else -> null
                                                }
                                            }
                                    }
                                    else -> null
                                }
                            }
                            ?: TaskStepResult.Empty()
                    }
            }
        }
    }

    /**
     * Uses switchMap, so a new input event replaces the stream of the previous one.
     */
    private fun inputWatcher(
        taskStepBehavior: TaskStepBehavior
    ): ObservableTransformer<TaskStepEvent.InputUpdate, TaskStepResult> {
        return ObservableTransformer { upstream ->
            upstream.switchMap { event ->
                taskStepBehavior.refreshStoredDataMaybe(data = event.dataUpdate)
                // Parses the input as a whole number: "12" gives 12, while "1.5", "", "abc" or a
                // missing value give null.
                val value = event.dataUpdate?.value?.toLongOrNull()
                // First validation rule that the current input breaks, if any
                val error = event.dataUpdate?.elementValidationRulesData?.mapNotNull { elementValidationRule ->
                    when (elementValidationRule.type) {
                        FormElementValidationRuleType.IntegerOnly -> {
                            // Broken whenever the input does not parse as a Long, which includes
                            // empty input.
                            elementValidationRule.takeIf { value == null }
                        }
                        FormElementValidationRuleType.IntegerMaxThreshold -> {
                            elementValidationRule.takeIf {
                                // Broken only when the parsed number reaches the threshold: with
                                // maxThreshold 10, "10" and "11" break it and "9" passes; a
                                // missing threshold or non-numeric input never breaks it.
                                value != null && elementValidationRule.maxThreshold != null && value >= elementValidationRule.maxThreshold
                            }
                        }
                        FormElementValidationRuleType.Required -> {
                            // Broken when the input is null, empty or only whitespace.
                            elementValidationRule.takeIf { event.dataUpdate.value.isNullOrBlank() }
                        }
                        else -> null
                    }
                }?.firstOrNull()
                // When rules are listed as Required then IntegerOnly and the input is empty, both
                // are broken and Required's message wins; with no dataUpdate or no broken rule the
                // warning is null and the buttons become enabled.
                Observable.just(
                    TaskStepResult.InputUpdate(
                        input = event.dataUpdate?.value,
                        warningMessage = error?.errorMessage
                    )
                )
            }
        }
    }

}
