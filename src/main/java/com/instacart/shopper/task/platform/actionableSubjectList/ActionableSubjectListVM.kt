/*
 * Drives a batch task's subject-list screen. It turns user events into results, state and
 * navigation effects. eventToResults splits the event stream by type: ScreenLoad fetches the
 * screen off the IO dispatcher and builds tabs and groups; clicks, subject taps and add-item drive
 * Omega moves that emit no result; navigation events become EffectResult values. resultsToEffects
 * forwards only those effect results, and updateStateWithResult folds every result into the state.
 * The confirmation sheet's primary button feeds TransitionNext back in through processInput, so
 * one click can cross the event loop twice.
 */
package com.instacart.shopper.task.platform.actionableSubjectList

import com.instacart.design.compose.atoms.icons.spec.NavigationIconSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.log.LogValue
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.task.platform.TaskPlatformRoute
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named
import kotlinx.coroutines.rx3.rxSingle

/**
 * The starting state is a default ActionableSubjectListState. The constructor batchId is used here
 * only for the badge route; log fields use repo.batchId instead.
 */
class ActionableSubjectListVM(
    @Named("batch_id") val batchId: Long,
    val repo: ActionableSubjectListRepoImpl,
    val omega: OmegaStateTransitioner,
) : MviVM<ActionableSubjectListEvent, ActionableSubjectListResult, ActionableSubjectListState, ActionableSubjectListEffect>(
    ActionableSubjectListState()
) {

    /**
     * Each event type is filtered with ofType into its own stream, and the streams are merged at
     * the end. Streams backed by omega.move complete without emitting, so those events change no
     * state here.
     */
    override fun eventToResults(events: Observable<ActionableSubjectListEvent>): Observable<ActionableSubjectListResult> {
        val screenLoadResult =
            events.ofType(ActionableSubjectListEvent.ScreenLoad::class.java)
                .flatMap {
                    // featureId is read once per ScreenLoad and picks both the failure message and
                    // whether feature_id is logged.
                    val featureId = repo.featureId
                    val message = if (featureId != null) {
                        "PartnerTaskFeatureSubjectRequest failed"
                    } else {
                        "PartnerTaskSubjectRequest failed"
                    }
                    // Both branches share the first three fields, and the feature branch adds
                    // feature_id. A null featureId therefore never reaches a LogValue.
                    val logValues: List<LogValue> = if (featureId != null) {
                        listOf(
                            LogValue("business_entity_id", repo.businessEntityId),
                            LogValue("partner_task_id", repo.taskId),
                            LogValue("batch_id", repo.batchId),
                            LogValue("feature_id", featureId)
                        )
                    } else {
                        listOf(
                            LogValue("business_entity_id", repo.businessEntityId),
                            LogValue("partner_task_id", repo.taskId),
                            LogValue("batch_id", repo.batchId)
                        )
                    }

                    // rxSingle runs the suspending getActionableSubjects on the repo's dispatcher.
                    // doOnError only logs, so the error still travels on to the onErrorReturn
                    // after the zip.
                    val screen = rxSingle(repo.ioCoroutineDispatcher) { repo.getActionableSubjects() }
                        .doOnError(repo.maybeLogError(message, logValues))
                        .toObservable()

                    // Back navigation is offered only when a previous Omega move exists
                    val nextTransactionEnabled: Observable<Boolean> = omega.moveState(OmegaState.MoveType.PREV)
                        .map { it.moveExists }

                    // zip pairs the single screen value with the first moveState emission, so each
                    // ScreenLoad yields at most one result. An error from either source becomes a
                    // ScreenLoad that carries the throwable with canTransition false, which keeps
                    // the merged stream alive.
                    Observable.zip(
                        screen,
                        nextTransactionEnabled
                    ) { screen, enabled ->
                        val tabs: MutableList<SubjectListTab> = mutableListOf()
                        // Subjects are bucketed by tabIdentifier in their original order. A
                        // subject whose tabIdentifier matches no tab appears nowhere.
                        screen.tabs.forEach { tab ->
                            val subjectsForTab = mutableListOf<Subject>()
                            screen.subjects.forEach { subject ->
                                if (subject.tabIdentifier == tab.identifier) {
                                    subjectsForTab.add(subject)
                                }
                            }

                            val groupsForTab = when {
                                // With no groups at all, each tab gets a single untitled group
                                // holding all its subjects. That group is kept even when it is
                                // empty.
                                screen.groups.isEmpty() -> {
                                    listOf(
                                        SubjectListGroup(
                                            title = null,
                                            subjects = subjectsForTab.mapSubjects()
                                        )
                                    )
                                }
                                else -> {
                                    val updatedGroups: MutableList<SubjectListGroup> = mutableListOf()
                                    // distinct drops equal group entries so a repeated group is
                                    // not rendered twice. A subject whose groupIdentifier matches
                                    // no group is left out of the tab.
                                    screen.groups.distinct().forEach { group ->
                                        updatedGroups.add(
                                            SubjectListGroup(
                                                title = group.name.toTextSpec(),
                                                trailingText = group.trailingText,
                                                subjects = subjectsForTab.filter { subject ->
                                                    subject.groupIdentifier == group.identifier
                                                }.mapSubjects()
                                            )
                                        )
                                    }

                                    // Groups with no subjects in this tab are removed. For
                                    // example, groups A and B with tab subjects only in A leave
                                    // just A. If no group matches, the tab ends up with zero
                                    // groups, unlike the no-groups case above.
                                    updatedGroups.filter { it.subjects.isNotEmpty() }
                                }
                            }

                            tabs.add(
                                SubjectListTab(
                                    title = tab.title.toTextSpec(),
                                    emptyState = tab.emptyTabState?.let {
                                        // emptyState stays null when the tab sends no
                                        // emptyTabState.
                                        SubjectListTabEmptyState(
                                            imageUrl = it.imageUrl,
                                            description = it.description
                                        )
                                    },
                                    groups = groupsForTab
                                )
                            )
                        }

                        // This state is only a carrier. updateStateWithResult copies selected
                        // fields from it into the live state.
                        ActionableSubjectListResult.ScreenLoad(
                            state = ActionableSubjectListState(
                                title = screen.title.toTextSpec(),
                                subtitle = screen.subtitle?.toTextSpec(),
                                header = SubjectListHeader(
                                    description = screen.header.description,
                                    actionButton = screen.header.actionButton?.let {
                                        // Wrapping the single button in a list reuses the list
                                        // mapper. firstOrNull yields null if mapping produces
                                        // nothing.
                                        listOf(it).mapButtons().firstOrNull()
                                    },
                                ),
                                tabs = tabs,
                                buttons = screen.buttons.mapButtons()
                            ),
                            canTransition = enabled,
                        )
                    }.onErrorReturn { error ->
                        ActionableSubjectListResult.ScreenLoad(
                            state = ActionableSubjectListState(throwable = error),
                            canTransition = false
                        )
                    }
                }

        // switchMap drops the work of an earlier click when a new click arrives.
        val showConfirmationSheet = events.ofType(ActionableSubjectListEvent.ButtonClick::class.java)
            .switchMap { buttonClick ->
                fun moveState(): Observable<ActionableSubjectListResult> {
                    // The cast holds because moveState is called only from the OmegaTransition
                    // branch below.
                    val eventString =
                        (buttonClick.ctaEvent as SubjectListButtonEvent.OmegaTransition).data.omegaEvent
                    // With no omegaEvent the move defaults to NEXT.
                    var eventType = OmegaState.MoveType.NEXT

                    eventString?.let {
                        // valueOf needs the exact constant name; for example, "PREV" gives
                        // MoveType.PREV.
                        eventType = OmegaState.MoveType.valueOf(it)
                    }

                    // The move completes without emitting any result.
                    return omega.move(eventType)
                        .andThen(Observable.empty<ActionableSubjectListResult>())
                }

                // Sheet data takes priority: the click shows the sheet instead of moving. Without
                // sheet data, only OmegaTransition actions do anything.
                when (val data = buttonClick.confirmationSheetData) {
                    null -> {
                        when (buttonClick.ctaEvent) {
                            is SubjectListButtonEvent.OmegaTransition -> moveState()
                            else -> Observable.empty<ActionableSubjectListResult>()
                        }
                    }
                    else -> {
                        // The primary button sends TransitionNext, which always moves NEXT
                        // whatever omegaEvent the clicked button carried. The secondary button and
                        // dismiss do nothing in this class.
                        val sheetDelegate = SheetSpec.StandardSheet.ConfirmationSheet(
                            title = data.title,
                            description = data.description,
                            buttons = SheetSpec.StandardSheet.ConfirmationSheet.Buttons.Primary(
                                primaryButton = SheetSpec.Button(
                                    text = data.primaryActionTitle,
                                    loading = false,
                                    onClick = {
                                        processInput(ActionableSubjectListEvent.TransitionNext())
                                    }
                                ),
                                secondaryButton = SheetSpec.Button(
                                    text = data.secondaryActionTitle,
                                    loading = false,
                                    onClick = {
                                        // no action
                                    }
                                )
                            ),
                            onDismiss = {
                                // no action
                            }
                        ).toSheetDelegate()

                        // The sheet reaches the screen through state, not as an effect.
                        Observable.just(ActionableSubjectListResult.ShowSheet(sheetDelegate))
                    }
                }
            }

        // flatMap lets each TransitionNext run its own move. Unlike button clicks, an earlier move
        // is not cancelled.
        val transitionNext = events.ofType(ActionableSubjectListEvent.TransitionNext::class.java)
            .flatMap {
                omega.move(OmegaState.MoveType.NEXT)
                    .andThen(Observable.empty<ActionableSubjectListResult>())
            }

        // EFFECTS
        val showBadge = events.ofType(ActionableSubjectListEvent.ShowBadge::class.java)
            .map {
                // The badge route uses the constructor batchId.
                ActionableSubjectListResult.EffectResult(
                    effect = ActionableSubjectListEffect.Navigate(
                        route = TaskPlatformRoute.BatchIdBadge(batchId = batchId)
                    )
                )
            }

        // The help-center screen is opened with a fixed string.
        val helpCenter = events.ofType(ActionableSubjectListEvent.LaunchSupport::class.java)
            .map {
                ActionableSubjectListResult.EffectResult(
                    effect = ActionableSubjectListEffect.Navigate(
                        route = Route.HelpCenter.Screen(
                            "pepsi_cpg_task"
                        )
                    )
                )
            }

        // RemoveAlert clears the stored throwable in updateStateWithResult.
        val removeAlerts = events.ofType(ActionableSubjectListEvent.RemoveAlert::class.java)
            .map { ActionableSubjectListResult.RemoveAlert() }

        // The tapped subjectId travels to the Omega checker as a move argument.
        val onTapSubject = events.ofType(ActionableSubjectListEvent.SelectSubject::class.java)
            .flatMap {
                omega.move(
                    OmegaState.MoveType.SELECT_SUBJECT, OmegaConditionChecker.MoveArguments(
                        subjectId = it.subjectId,
                    )
                ).andThen(Observable.empty<ActionableSubjectListResult>())
            }

        // The close icon also emits this event, with Route.Home.
        val navigate = events.ofType(ActionableSubjectListEvent.Navigate::class.java).map {
            ActionableSubjectListResult.EffectResult(
                effect = ActionableSubjectListEffect.Navigate(
                    route = it.route
                )
            )
        }

        // ADD_ITEM moves need no arguments and emit no result.
        val addItem = events.ofType(ActionableSubjectListEvent.AddItem::class.java)
            .flatMap {
                omega.move(OmegaState.MoveType.ADD_ITEM)
                    .andThen(Observable.empty<ActionableSubjectListResult>())
            }

        // mergeArray interleaves all streams as they emit, so there is no ordering between
        // different event types.
        return Observable.mergeArray(
            screenLoadResult,
            showConfirmationSheet,
            transitionNext,
            showBadge,
            helpCenter,
            removeAlerts,
            onTapSubject,
            navigate,
            addItem,
        )
    }

    /**
     * concatMap keeps effects in result order. Every result other than EffectResult maps to
     * nothing.
     */
    override fun resultsToEffects(results: Observable<ActionableSubjectListResult>): Observable<ActionableSubjectListEffect> {
        return results.concatMap { result ->
            when (result) {
                is ActionableSubjectListResult.EffectResult -> Observable.just(result.effect)
                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        state: ActionableSubjectListState,
        result: ActionableSubjectListResult
    ): ActionableSubjectListState {
        // The when must cover every result type because its value is returned.
        return when (result) {
            is ActionableSubjectListResult.ScreenLoad -> {
                val loadState = result.state
                // The title is shown only when there are at least two tabs
                val loadTitle: TextSpec = (if (loadState.tabs.size >= 2) {
                    loadState.title
                } else {
                    null
                }) ?: ValueText("")

                // copy keeps the current sheetDelegate. isLoading turns false on both success and
                // failure loads.
                state.copy(
                    isLoading = false,
                    title = loadTitle,
                    subtitle = loadState.subtitle,
                    header = loadState.header,
                    tabs = loadState.tabs,
                    buttons = loadState.buttons,
                    navigationIconSpec = if (result.canTransition) {
                        // A previous Omega move exists, so a back icon is shown. Otherwise,
                        // including after a load error, a close icon is shown.
                        backIcon(null)
                    } else {
                        NavigationIconSpec.close(
                            NavigationIconSpec.ClickOption.OnClick {
                                // Closing goes through the event loop as a Navigate event, which
                                // resultsToEffects turns into an effect.
                                processInput(ActionableSubjectListEvent.Navigate(Route.Home()))
                            }
                        )
                    },
                    throwable = loadState.throwable,
                )
            }

            is ActionableSubjectListResult.EffectResult -> {
                // Effect results leave state unchanged; they reach the screen only through
                // resultsToEffects.
                state
            }

            is ActionableSubjectListResult.Error -> {
                // An Error result stores the throwable the same way a failed load does.
                state.copy(throwable = result.throwable)
            }
            is ActionableSubjectListResult.RemoveAlert -> {
                state.copy(throwable = null)
            }
            is ActionableSubjectListResult.ShowSheet -> {
                // The delegate stays in state until another ShowSheet replaces it; nothing in this
                // class clears it.
                state.copy(sheetDelegate = result.sheetDelegate)
            }
        }
    }

    /**
     * The throwable is wrapped as an Error result, which updateStateWithResult stores on the
     * state.
     */
    override fun errorResult(throwable: Throwable): ActionableSubjectListResult {
        return ActionableSubjectListResult.Error(throwable = throwable)
    }
}
