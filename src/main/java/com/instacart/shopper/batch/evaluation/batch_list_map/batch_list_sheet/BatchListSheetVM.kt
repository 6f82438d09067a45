/*
 * A view model for the batch list bottom sheet that turns user and system events into results,
 * folds each result into one sheet state and derives one-off effects from results. eventToResults
 * splits the single event stream by event type. Each type goes through its own handler and
 * produces ISLce-wrapped results, and all of them are merged into one stream.
 * updateStateWithResult reduces each result onto the previous BatchListSheetState, and
 * resultsToEffects maps the same results to effects. Several handler classes are constructed with
 * this view model, which lets them reach its internal dependencies. Handlers that need the current
 * sheet contents read it through getViewState() at the moment their event arrives.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import android.content.res.Resources

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.batch.evaluation.batch_list_map.analytics.BatchListSheetAnalyticsImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEvent.*
import com.instacart.shopper.batch.evaluation.batch_list_map.orientations.HidingBatchesOrientationsImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchListRepoImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.repo.BatchesDataMapper
import com.instacart.shopper.batch.evaluation.batch_list_map.state.BatchSheetDataBuilderImpl
import com.instacart.shopper.batch.evaluation.batch_list_map.state.thenUpdateBatchesAvailableHeaderState
import com.instacart.shopper.batch.evaluation.batch_list_map.state.DependenciesRequiredAction
import com.instacart.shopper.batch.evaluation.batch_list_map.state.DependenciesRequiredData
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.device.status.manager.DeviceStatusObservable
import com.instacart.shopper.empty_state_recommendations.epoxy.TrailingIconAction.NavigationSource
import com.instacart.shopper.empty_state_recommendations.impl.usecase.GetRecommendationsImpl
import com.instacart.shopper.guarantee.offer.GuaranteeBatchSeenRepositoryImpl
import com.instacart.shopper.ids.shopper.sheet.expanding.IconAlignment
import com.instacart.shopper.ids.shopper.sheet.expanding.IconSpec
import com.instacart.shopper.lfw.LfwGoOnlineRepo
import com.instacart.shopper.lfw.banner.BannersRepo
import com.instacart.shopper.lfw.map.layer.interactions.MapLayerInteractions
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.returns.decline.ReturnsDeclineRoute
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.ofType

import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The dependencies are internal rather than private because handler classes built with this
 * instance use them. The scheduler is private and only times the pull-to-refresh throttle. The
 * initial state is an empty sheet that is not loading and has no header, no sheet data, no button
 * and a batch count of zero.
 */
class BatchListSheetVM(
    internal val resources: Resources,
    internal val batchListRepo: BatchListRepoImpl,
    internal val bannerRepo: BannersRepo,
    internal val lfwGoOnlineRepo: LfwGoOnlineRepo,
    internal val notificationApi: NotificationApiImpl,
    internal val locationDependencyManager: LocationDependencyManager,
    internal val analytics: BatchListSheetAnalyticsImpl,
    private val scheduler: Scheduler,
    internal val batchSheetDataBuilder: BatchSheetDataBuilderImpl,
    internal val hidingBatchesOrientations: HidingBatchesOrientationsImpl,
    internal val getRecommendations: GetRecommendationsImpl,
    internal val deviceStatusManager: DeviceStatusObservable,
    internal val guaranteeBatchSeenRepository: GuaranteeBatchSeenRepositoryImpl,
    internal val mapLayerInteractions: MapLayerInteractions,
    internal val getReturnsOrientation: GetReturnsOrientationImpl,
) : ISMviVM<BatchListSheetEvent, BatchListSheetResult, BatchListSheetState, BatchListSheetEffect>(
    initialState = BatchListSheetState(
        loading = false,
        eyebrow = null,
        header = BatchSheetHeaderState.NoHeaderState,
        batchSheetData = null,
        batchesCount = 0,
        ctaButton = null,
        emptyStateSheetSessionId = null,
        sliderSpec = null,
    )) {

    /**
     * Each branch picks one event type with ofType. The operator after it sets how overlapping
     * work behaves: switchMap keeps only the newest inner stream, flatMap runs every inner stream
     * to completion, and withLatestFrom pairs the event with the current view state.
     */
    override fun eventToResults(eventsObs: Observable<BatchListSheetEvent>): Observable<ISLce<BatchListSheetResult>> {
        // switchMap disposes a running load when a new LoadBatchListEvent arrives, so stale load
        // results never reach the state.
        val loadBatchListEvent = eventsObs.ofType<LoadBatchListEvent>()
            .switchMap(loadBatchList())

        val onBatchCardClickEvent = eventsObs.ofType<BatchCardClickEvent>()
        // The analytics consumer runs in doOnNext before the map, so the click is tracked even
        // though the mapped result only produces an effect.
        val onBatchCardClickResult = onBatchCardClickEvent
            .doOnNext(onBatchClick())
            .map(onBatchClickMap())

        // withLatestFrom drops any hide event that arrives before the view state has emitted once,
        // because it has no state to pair with yet.
        val onHideBatchCardEvent = eventsObs.ofType<HideBatchCardEvent>()
            .withLatestFrom(getViewState(), onHideBatchCard())

        val onDeclineBatchCardEvent = eventsObs.ofType<DeclineBatchCardEvent>()
            .map(onDeclineBatchCardMapper)

        val bannerActionClickEvent = eventsObs.ofType<BannerActionClickEvent>()
            .map(onBannerActionClick())

        val onActionButtonClickEvent = eventsObs.ofType<ActionButtonClick>()
            .map(onActionButtonClick())

        // Only the first pull in each 7500 ms window passes, timed on the injected scheduler. For
        // example, pulls at 0 s, 3 s and 8 s let through the ones at 0 s and 8 s.
        val onPullToRefreshEvent = eventsObs.ofType<PullToRefreshEvent>()
            .throttleFirst(7500, TimeUnit.MILLISECONDS, scheduler)
            .flatMap(onPullToRefresh())

        // The false flag means the inner stream's errors are not delayed, so an error from the
        // go-offline call ends the merged stream at once.
        val onGoOfflineEvent = eventsObs.ofType<GoOfflineEvent>()
            .flatMap(onGoOffline(), false)

        val onGoOfflineSlideStartEvent =
            eventsObs.ofType<GoOfflineSlideStartEvent>().map(onGoOfflineSlideStart)

        val onGoOfflineSliderCancelEvent =
            eventsObs.ofType<GoOfflineSlideCancelEvent>().map(onGoOfflineSliderCancel)

        val onLfwDashboardVisibilityChange = eventsObs.ofType<LfwDashboardVisibilityChangeEvent>()
            .map { ISLce.Content(LfwDashboardVisibilityChangeResult(it.isVisible)) }

        // A new resume cancels the work started by the previous resume.
        val onScreenResumeEvent = eventsObs.ofType<OnScreenResumeEvent>()
            .switchMap(onScreenResumeHotEventObs())

        // flatMap rather than switchMap, so each push's refresh-and-check runs to completion even
        // if another push arrives meanwhile.
        val onBatchPushEvent: Observable<ISLce<BatchListSheetResult>> = eventsObs.ofType<BatchPushEvent>()
            .flatMap(onBatchPushEvent(), false)

        val onCollapseSheetEvent = eventsObs.ofType<CollapseSheetEvent>()
            .map(onCollapseSheet)

        val onExpandSheetEvent = eventsObs.ofType<ExpandSheetEvent>()
            .map(onExpandSheet)

        val ctaButtonClickEvent = eventsObs.ofType<CtaButtonClickEvent>()
            .map(onCtaButtonClick())

        // Pairs the event with the latest state so the combiner can use the current sheet
        // contents. Like the hide event, it is dropped if no state has been emitted yet.
        val reduceSheetHeightToTopViewEvent = eventsObs.ofType<ReduceSheetHeightToTopViewEvent>()
            .withLatestFrom(getViewState(), onReduceSheetHeightEvent)

        val onRefreshBatchesEvent: Observable<ISLce<BatchListSheetResult>> =
            eventsObs.ofType<RefreshBatchesEvent>()
                .flatMap(onRefreshBatchesEvent(), false)

        val onUpdateViewOnMapButtonVisibility =
            eventsObs.ofType<UpdateViewOnMapButtonVisibilityEvent>()
                .map { ISLce.Content(UpdateViewOnMapButtonVisibilityResult(it.visible)) }

        val onSwipeBatchListCardEvent = eventsObs.ofType<SwipeBatchListCardEvent>()
            .map(onSwipeBatchListCard)

        val onToggleCollapsibleSectionEvent = eventsObs.ofType<ToggleCollapsibleSectionEvent>()
            .map { ISLce.Content(ToggleCollapsibleSectionResult(type = it.type)) }

        val onResurfacedHiddenBatchCompleted = eventsObs
            .ofType<ResurfacedHiddenBatchOrientationCompletedEvent>()
            .flatMap(onResurfacedHiddenBatchCompleted(), false)

        val onSwipeTutorialCompletedEvent = eventsObs
            .ofType<HiddenBatchSwipeTutorialCompletedEvent>()
            .flatMap(onHiddenBatchSwipeTutorialCompleted(), false)

        val onSheetTitleIconClickEvent = eventsObs.ofType<SheetTitleIconClickEvent>()
            .map(onSheetTitleIconClick)

        val onNavigateToRouteEvent = eventsObs.ofType<NavigateToRouteEvent>()
            .map(onNavigateToRoute)

        val onEyebrowClickEvent = eventsObs.ofType<EyebrowClickEvent>()
            .map(onEyebrowClicked())

        val onShowInformationSheetEvent = eventsObs.ofType<ShowInformationSheetEvent>()
            .map(onShowInformationSheet)

        // The merge interleaves results in the order they are emitted. No ordering holds between
        // different event types.
        return Observable.mergeArray<ISLce<BatchListSheetResult>>(
            loadBatchListEvent,
            onBatchCardClickResult,
            onHideBatchCardEvent,
            onDeclineBatchCardEvent,
            bannerActionClickEvent,
            onActionButtonClickEvent,
            onPullToRefreshEvent,
            onGoOfflineEvent,
            onGoOfflineSlideStartEvent,
            onGoOfflineSliderCancelEvent,
            onLfwDashboardVisibilityChange,
            onScreenResumeEvent,
            onBatchPushEvent,
            onCollapseSheetEvent,
            onExpandSheetEvent,
            ctaButtonClickEvent,
            reduceSheetHeightToTopViewEvent,
            onRefreshBatchesEvent,
            onUpdateViewOnMapButtonVisibility,
            onSwipeBatchListCardEvent,
            onToggleCollapsibleSectionEvent,
            onResurfacedHiddenBatchCompleted,
            onSwipeTutorialCompletedEvent,
            onSheetTitleIconClickEvent,
            onNavigateToRouteEvent,
            onEyebrowClickEvent,
            onShowInformationSheetEvent
        )
    }

    /**
     * Besides the state and the result, the reducer also reads lfwGoOnlineRepo.isOnline(). The
     * same result can therefore give a different header depending on the online status at the
     * moment of reduction.
     */
    override fun updateStateWithResult(
        state: BatchListSheetState,
        result: ISLce<BatchListSheetResult>
    ): BatchListSheetState = when (result) {
        is ISLce.Content -> when (val res = result.contentPacket) {
            is LoadBatchListResult -> {
                // While offline the load's header is discarded and the sheet shows no header.
                val header = if (lfwGoOnlineRepo.isOnline()) {
                    res.header
                } else {
                    BatchSheetHeaderState.NoHeaderState
                }
                val sections = res.batchSheetData.sections
                // Content merges into existing sheet data. If the state has none yet,
                // batchSheetData stays null here, and only the Loading branch below installs sheet
                // data wholesale.
                val batchSheetData = state.batchSheetData?.copy(
                    batchesStateSubtitle = if (res.batchSheetData.showSectionBanners) state.batchSheetData.batchesStateSubtitle else null,
                    topBanner = if (res.batchSheetData.showSectionBanners) state.batchSheetData.topBanner else null,
                    hasEmptyStateSheet = res.batchSheetData.hasEmptyStateSheet,
                    totalGuaranteeEligibleCount = res.batchSheetData.totalGuaranteeEligibleCount,
                    sections = sections,
                    metadata = res.batchSheetData.metadata,
                    showSectionBanners = res.batchSheetData.showSectionBanners
                )
                var resultState = state.copy(
                    loading = false,
                    header = header,
                    batchSheetData = batchSheetData,
                    batchesCount = res.batchesCount,
                    // The session id lives only while the empty state sheet is shown
                    emptyStateSheetSessionId = if (res.batchSheetData.hasEmptyStateSheet) {
                        // The id of an ongoing empty-state session is reused across repeated
                        // loads. A fresh random id is made only when the empty state first appears
                        // after having no id.
                        state.emptyStateSheetSessionId ?: UUID.randomUUID()
                    } else {
                        null
                    },
                )
                // The header update runs last, on the fully rebuilt state.
                resultState.thenUpdateBatchesAvailableHeaderState()
            }
            is LfwDashboardVisibilityChangeResult -> {
                // A visible dashboard hides the header. When it becomes hidden again, the current
                // header is kept as is, so a header removed earlier comes back only through a
                // later result that sets one.
                val header = if (res.isLfwDashboardVisible) {
                    BatchSheetHeaderState.NoHeaderState
                } else {
                    state.header
                }
                state.copy(header = header)
            }
            is UpdateEmptyStateHeaderTextResult -> {
                val header = if (lfwGoOnlineRepo.isOnline()) {
                    with(res) {
                        // A trailing icon exists only when the result carries a title icon action.
                        // With NONE as its destination the icon is shown but has no click spec.
                        // With INFO_SHEET the click opens the information sheet.
                        val trailingIcon = titleIconAction?.let {
                            IconSpec(
                                icon = it.icon,
                                iconAlignment = IconAlignment.TRAILING,
                                iconClickSpec = when (it.navigateDestination) {
                                    NavigationSource.INFO_SHEET -> infoSheetClick()
                                    NavigationSource.NONE -> null
                                }?.let { click ->
                                    IconSpec.IconClickSpec(
                                        contentDescription = resources.getString(R.string.sheet_title_icon_content_description),
                                        onClick = click
                                    )
                                }
                            )
                        }
                        BatchSheetHeaderState.EmptyStateRecommendationsHeaderState(
                            topIcon = topIconSpec,
                            title = title,
                            subtitle = subtitle,
                            isDividerVisible = isDividerVisible,
                            titleTrailIcon = trailingIcon,
                        )
                    }
                } else {
                    BatchSheetHeaderState.NoHeaderState
                }
                state.copy(header = header)
            }
            is RequiredDependenciesActionResult -> {
                // A null action type in the optional removes the banner. When there is no sheet
                // data, nothing is created and batchSheetData stays null.
                val result = state.batchSheetData?.let {
                    it.copy(
                        dependenciesRequiredBanner = res.actionTypeOptional.value?.let { actionType ->
                            DependenciesRequiredData(
                                dependenciesRequiredAction = DependenciesRequiredAction(
                                    actionType = actionType,
                                    clickEvent = ActionButtonClick(
                                        trackingActionType = actionType.trackingActionType,
                                        clickEffect = actionType.clickEffect
                                    )
                                ),
                                title = actionType.toTitleString(resources),
                                description = actionType.toDescriptionString(resources),
                                buttonTitle = actionType.toCtaString(resources)
                            )
                        }
                    )
                }
                state.copy(batchSheetData = result)
            }
            is BannersResult -> {
                val result = state.batchSheetData?.let {
                    // With section banners on, a missing second banner text becomes an empty
                    // string. With them off, the subtitle is null, and the top banner is cleared
                    // the same way.
                    val batchesStateSubtitle = if (it.showSectionBanners) {
                        res.secondBannerText.orEmpty()
                    } else {
                        null
                    }
                    it.copy(
                        batchesStateSubtitle = batchesStateSubtitle,
                        topBanner = if (it.showSectionBanners) res.topBanner else null,
                        bottomHeaderBanner = res.bottomHeaderBanner,
                        sectionBannersData = res.batchListSectionBannersData,
                        bannerCarouselSpec = res.bannerCarouselSpec
                    )
                }
                val resultState = state.copy(batchSheetData = result)
                resultState.thenUpdateBatchesAvailableHeaderState()
            }
            is GoOfflineResult -> {
                // Going offline ends the empty-state session, so the next empty-state load starts
                // with a new id.
                state.copy(emptyStateSheetSessionId = null)
            }
            is ToggleCollapsibleSectionResult -> {
                val result = state.batchSheetData?.let {
                    // Every section of the matching type flips its collapsed flag. Sections
                    // without a collapsible config are left unchanged, even when their type
                    // matches.
                    val sections = it.sections.map { sectionSheetData ->
                        when (sectionSheetData.type) {
                            res.type -> {
                                sectionSheetData.copy(
                                    collapsibleConfig = sectionSheetData.collapsibleConfig?.let { collapsibleConfig ->
                                        collapsibleConfig.copy(
                                            isCollapsed = !collapsibleConfig.isCollapsed
                                        )
                                    }
                                )
                            }
                            else -> sectionSheetData
                        }
                    }
                    it.copy(sections = sections)
                }
                state.copy(batchSheetData = result)
            }
            is UpdateViewOnMapButtonVisibilityResult -> {
                // Hiding always clears the button. Showing keeps an existing button unchanged and
                // builds a new one only when none exists, so repeated visible results reuse the
                // same click handler.
                var ctaButton: CallToActionButtonState? = null
                if (res.visible) {
                    ctaButton = state.ctaButton
                    if (ctaButton == null) {
                        ctaButton = CallToActionButtonState(
                            title = resources.getString(R.string.view_on_map_cta),
                            icon = Icons.Map,
                            onClick = viewOnMapClick(),
                        )
                    }
                }
                state.copy(ctaButton = ctaButton)
            }
            is ResurfacedHiddenBatchResult -> {
                // Only cards whose id equals the result's id get the new resurfaced state,
                // searched across every section. The other cards are copied unchanged.
                val result = state.batchSheetData?.let {
                    val sections = it.sections.map { section ->
                        val batchCardSpecs = section.batchCardSpecs.map { spec ->
                            when (spec.id) {
                                res.id -> spec.copy(
                                    resurfacedState = res.state
                                )
                                else -> spec
                            }
                        }
                        section.copy(batchCardSpecs = batchCardSpecs)
                    }
                    it.copy(sections = sections)
                }
                state.copy(batchSheetData = result)
            }
            is HiddenBatchSwipeTutorialResult -> {
                // Same id-matching walk as for resurfaced cards, but this one sets the swipe
                // tutorial state.
                val result = state.batchSheetData?.let {
                    val sections = it.sections.map { section ->
                        val batchCardSpecs = section.batchCardSpecs.map { spec ->
                            when (spec.id) {
                                res.id -> spec.copy(
                                    swipeTutorialState = res.state
                                )
                                else -> spec
                            }
                        }
                        section.copy(batchCardSpecs = batchCardSpecs)
                    }
                    it.copy(sections = sections)
                }
                state.copy(batchSheetData = result)
            }
            is EmptyStateRecommendationsContentResult -> {
                // Recommendations content arriving before any sheet data is dropped, and the state
                // is returned as it was.
                state.batchSheetData?.let {
                    state.copy(
                        batchSheetData = it.copy(
                            recommendationsContent = res.recommendationsContent
                        )
                    )
                } ?: state
            }
            is EyebrowResult -> {
                state.copy(eyebrow = res.eyebrow)
            }
            is GoOfflineSliderResult -> {
                state.copy(sliderSpec = res.sliderSpec)
            }

            // These results only carry effects or nothing at all, so they leave the state
            // untouched and are handled by resultsToEffects.
            NoOpResult,
            is RouteViewEffectResult,
            is ViewEffectResult -> {
                state
            }
        }
        is ISLce.Loading -> when (val loadingPacket = result.loadingPacket) {
            is LoadBatchListResult -> state.copy(
                loading = loadingPacket.loading,
                header = if (lfwGoOnlineRepo.isOnline()) {
                    // In the Loading branch, the loading packet replaces sheet data and batch
                    // count wholesale, unlike the Content branch, which merges into existing data.
                    // The header follows the same offline rule as Content.
                    loadingPacket.header
                } else {
                    BatchSheetHeaderState.NoHeaderState
                },
                batchSheetData = loadingPacket.batchSheetData,
                batchesCount = loadingPacket.batchesCount,
            )
            else -> {
                // Other loading packets, and every Error result just below, leave the state as it
                // was.
                state
            }
        }
        is ISLce.Error -> state
    }

    /**
     * Public so the sheet view that holds this view model can clear it when it is detached.
     */
    public override fun onCleared() = super.onCleared()

    /**
     * Each result is flat-mapped, so one result may yield any number of effects, including none.
     */
    override fun resultsToEffects(resultsObs: Observable<ISLce<BatchListSheetResult>>): Observable<BatchListSheetEffect> {
        return resultsObs.flatMap(resultsToEffectsMapper(), false)
    }

    // The event handlers, in the order eventToResults uses them. Most are the decompiled mappers
    // beside this class.
    private fun loadBatchList() = LoadBatchListMapper(this)

    /**
     * The consumer runs in doOnNext, so it only observes clicks and does not change the result.
     */
    private fun onBatchClick() = BatchClickAnalyticsConsumer(this)

    /**
     * A new BatchClickMapper is made for each click event, and its output is cast to the sheet's
     * result type.
     */
    private fun onBatchClickMap() = Function<BatchCardClickEvent, ISLce<BatchListSheetResult>> {
        BatchClickMapper(this).apply(it) as ISLce<BatchListSheetResult>
    }

    // Hiding sends the card's uuid and metadata to the repo, which drops the batch from the list.
    private fun onHideBatchCard() = BiFunction<HideBatchCardEvent, BatchListSheetState, ISLce<BatchListSheetResult>> { event, state ->
        val spec = state.batchSheetData?.sections.orEmpty()
            .flatMap { it.batchCardSpecs }
            .firstOrNull { it.id == event.virtualBatchId }
        if (spec != null) {
            batchListRepo.virtualBatchRepo.hideVirtualBatch(event.uuid, spec.metadata.metadata)
        }
        // Always NoOpResult, which the reducer ignores, so hiding itself never changes the state
        // directly.
        ISLce.Content(NoOpResult)
    }

    // Each decline routing opens the returns decline screen in its matching case.
    private val onDeclineBatchCardMapper = Function<DeclineBatchCardEvent, ISLce<BatchListSheetResult>> { event ->
        val case = when (event.routing) {
            DeclineBatchCardEvent.DeclineRouting.DeclineNotAllowed -> ReturnsDeclineRoute.Case.WITH_RESTRICTED_ITEMS
            DeclineBatchCardEvent.DeclineRouting.DeclineTimeNotReached -> ReturnsDeclineRoute.Case.UNABLE_TO_DECLINE
            DeclineBatchCardEvent.DeclineRouting.DeclineAllowed -> ReturnsDeclineRoute.Case.SUBMIT_REASON_AND_DECLINE
        }
        // The route takes the raw value of the batch id, together with the case chosen above.
        ISLce.Content(RouteViewEffectResult(BatchListSheetEffect.RouteViewEffect(ReturnsDeclineRoute(event.batchId.value, case))))
    }

    private fun onBannerActionClick() = Function<BannerActionClickEvent, ISLce<BatchListSheetResult>> {
        BannerActionClickMapper(this).apply(it) as ISLce<BatchListSheetResult>
    }

    private fun onActionButtonClick() = Function<ActionButtonClick, ISLce<BatchListSheetResult>> {
        ActionButtonClickMapper(this).apply(it) as ISLce<BatchListSheetResult>
    }

    private fun onPullToRefresh() = Function<PullToRefreshEvent, Observable<ISLce<BatchListSheetResult>>> {
        // The mapper returns a stream, which the flatMap above merges into the results.
        RefreshTriggerMapper(this).apply(it) as Observable<ISLce<BatchListSheetResult>>
    }

    private fun onGoOffline() = Function<GoOfflineEvent, Observable<ISLce<BatchListSheetResult>>> {
        // GoOfflineResult is emitted from the go-offline call's stream, so the session id is
        // cleared only after that call produces a value.
        lfwGoOnlineRepo.goOffline()
            .toObservable()
            .map { ISLce.Content(GoOfflineResult) }
    }

    // Pull to refresh is off while the go-offline slider is dragged, and back on when it is let go.
    private val onGoOfflineSlideStart = Function<GoOfflineSlideStartEvent, ISLce<BatchListSheetResult>> {
        ISLce.Content(ViewEffectResult(BatchListSheetEffect.DisableSwipeRefreshEffect()))
    }

    private val onGoOfflineSliderCancel = Function<GoOfflineSlideCancelEvent, ISLce<BatchListSheetResult>> {
        ISLce.Content(ViewEffectResult(BatchListSheetEffect.EnableSwipeRefreshEffect()))
    }

    /**
     * Used with switchMap, so each resume replaces the stream started by the previous one.
     */
    private fun onScreenResumeHotEventObs() = ScreenResumeMapper(this)

    // After a batch push, the refreshed plan is checked for the pushed batch.
    private fun onBatchPushEvent() = Function<BatchPushEvent, Observable<ISLce<BatchListSheetResult>>> { event ->
        batchListRepo.virtualBatchRepo.refreshBatches()
            .andThen(batchListRepo.virtualBatchRepo.shopperBatchPlan().take(1))
            .map(BatchesDataMapper)
            .map(PushedBatchPresenceMapper(event))
            .doOnNext(PushedBatchPresenceConsumer(this, event))
            .map { PushedBatchMissingMapper.apply(it) as ISLce<BatchListSheetResult> }
    }

    /**
     * Collapse, expand and CTA clicks only produce view effects, and the reducer leaves the state
     * unchanged for them.
     */
    private val onCollapseSheet = Function<CollapseSheetEvent, ISLce<BatchListSheetResult>> {
        ISLce.Content(ViewEffectResult(BatchListSheetEffect.CollapseSheetEffect()))
    }

    private val onExpandSheet = Function<ExpandSheetEvent, ISLce<BatchListSheetResult>> {
        ISLce.Content(ViewEffectResult(BatchListSheetEffect.ExpandSheetEffect()))
    }

    private fun onCtaButtonClick() = Function<CtaButtonClickEvent, ISLce<BatchListSheetResult>> {
        ISLce.Content(ViewEffectResult(BatchListSheetEffect.OnCtaButtonClickedEffect()))
    }

    /**
     * Referenced directly instead of being built with this, so this combiner, like the other bare
     * references below, receives only the event and the state it is given.
     */
    private val onReduceSheetHeightEvent = ReduceSheetHeightEventCombiner

    /**
     * Constructed with this view model so the mapper can use its repos when the refresh event
     * arrives.
     */
    private fun onRefreshBatchesEvent() = RefreshBatchesEventMapper(this)

    private val onSwipeBatchListCard = SwipeBatchListCardMapper

    private fun onResurfacedHiddenBatchCompleted() = ResurfacedHiddenBatchCompletedMapper(this)

    private fun onHiddenBatchSwipeTutorialCompleted() = HiddenBatchSwipeTutorialCompletedMapper(this)

    private val onSheetTitleIconClick = SheetTitleIconClickMapper

    /**
     * Routes to whatever destination the event carries, with no checks.
     */
    private val onNavigateToRoute = Function<NavigateToRouteEvent, ISLce<BatchListSheetResult>> {
        ISLce.Content(RouteViewEffectResult(BatchListSheetEffect.RouteViewEffect(it.route)))
    }

    // The device status eyebrow opens the diagnostic tool.
    private fun onEyebrowClicked() = Function<EyebrowClickEvent, ISLce<BatchListSheetResult>> {
        ISLce.Content(RouteViewEffectResult(BatchListSheetEffect.RouteViewEffect(Route.DiagnosticTool)))
    }

    private val onShowInformationSheet = ShowInformationSheetMapper

    /**
     * Shared by every result in resultsToEffects.
     */
    private fun resultsToEffectsMapper() = ResultsToEffectsMapper

    /**
     * A new click handler is created each time an empty-state header with an INFO_SHEET icon is
     * reduced.
     */
    private fun infoSheetClick() = ContentStateSheetTitleIconClick(this)

    /**
     * Only built when the view-on-map button is shown and none exists yet.
     */
    private fun viewOnMapClick() = ContentStateCtaButtonClick(this)

    /**
     * Holds the uuids of the batches found in a refreshed plan and whether the pushed batch was
     * among them.
     */
    class BatchPresenceData(
        val presentBatchesUuids: List<String>,
        val pushedBatchPresent: Boolean,
    ) {
        // Two instances are equal when the flags match and the uuid lists hold the same elements
        // in the same order.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BatchPresenceData) return false
            return pushedBatchPresent == other.pushedBatchPresent &&
                presentBatchesUuids == other.presentBatchesUuids
        }

        // Built from the same two fields that equals compares, so equal instances hash alike. For
        // example, an empty list (hash 1) with the flag true (hash 1231) gives 1 + 1231 × 31 =
        // 38162.
        override fun hashCode(): Int =
            presentBatchesUuids.hashCode() + pushedBatchPresent.hashCode() * 31

        // Lists the flag first, then the uuids, for logs and test output.
        override fun toString(): String =
            "BatchPresenceData(pushedBatchPresent=$pushedBatchPresent, presentBatchesUuids=$presentBatchesUuids)"
    }
}
