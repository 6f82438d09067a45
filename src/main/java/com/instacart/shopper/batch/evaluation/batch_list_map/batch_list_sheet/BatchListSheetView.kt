/*
 * Shows a bottom sheet that holds either a pull-to-refresh batch list or, in its place, a
 * dashboard with a go-online button, and reports what happens to its host through one callback. On
 * attach it creates a view model, feeds user events from a relay into it, renders each view state
 * into the header, call-to-action button and list rows, and turns each view effect into a sheet
 * move, an activity launch, a toast or a host callback. The last HalfExpandedConfiguration applied
 * decides whether a half-expanded sheet counts as minimized. Injection has to run before attach,
 * since attach reads the injected lateinit factories; detach clears the subscriptions and
 * listeners.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import android.animation.AnimatorInflater
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.marginBottom
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.instacart.design.organisms.Toast
import com.instacart.shopper.analytics.AnalyticsScreen
import com.instacart.shopper.analytics.ViewBasedScreenTracking
import com.instacart.shopper.api.lfw.BatchSelectionHost
import com.instacart.shopper.batch.acceptance.sheet.support.AnimationData
import com.instacart.shopper.batch.acceptance.sheet.support.BottomSheetSupport
import com.instacart.shopper.batch.acceptance.sheet.support.ViewSlideSupport
import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListMapComponent
import com.instacart.shopper.batch.evaluation.batch_list_map.toRows
import com.instacart.shopper.batch.evaluation.batch_list_map.selfie_check.SelfieCheckView
import com.instacart.shopper.batch.evaluation.impl.R
import com.instacart.shopper.batch.evaluation.impl.databinding.BatchListSheetContentWithPullToRefreshBinding
import com.instacart.shopper.core.utils.android.ext.ISContextExt
import com.instacart.shopper.core.utils.android.intent.openNavigationInExternalMapApp
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateRecommendationsEpoxyModelFactory
import com.instacart.shopper.empty_state_recommendations.epoxy.EmptyStateViewStoresState
import com.instacart.shopper.epoxy.EpoxyWorkaroundRecyclerView
import com.instacart.shopper.ids.compose.orEmpty
import com.instacart.shopper.ids.shopper.sheet.expanding.SheetConfiguration
import com.instacart.shopper.lfw.LfwLiveSignals
import com.instacart.shopper.lfw.banner.ui.BannersFactory
import com.instacart.shopper.lfw.dashboard.FetchLfwDashboard
import com.instacart.shopper.lfw.dashboard.GoOffline
import com.instacart.shopper.lfw.info.sheet.LfwInfoSheetRoute
import com.instacart.shopper.location.Location
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.navigation.IntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.telvaren.coreui.extensions.fadeIn
import com.telvaren.coreui.extensions.fadeOut
import com.telvaren.coreui.extensions.getActivity
import com.telvaren.coreui.extensions.updateMargins
import com.telvaren.dagger.ISInjectable
import com.telvaren.mvi.ISViewModelFactory
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.UUID
import javax.inject.Inject
import com.instacart.design.R as DesignR

/**
 * The LifecycleOwner delegation casts the context, so constructing this view with a context that
 * is not a LifecycleOwner throws a ClassCastException.
 */
class BatchListSheetView(
    context: Context,
    attrs: AttributeSet
) : CoordinatorLayout(context, attrs, 0),
    ISInjectable<BatchListMapComponent.Parent>,
    LifecycleOwner by (context as LifecycleOwner),
    DefaultLifecycleObserver,
    BottomSheetSupport {

    /**
     * Messages sent to the host through callbacks; trigger maps each forwarded view effect to
     * exactly one of these.
     */
    sealed interface Callback {
        data class BatchClicked(val data: BatchAcceptanceData) : Callback
        data object CtaButtonClicked : Callback
        data class BatchSheetStateChanged(val state: BatchListState) : Callback
        data class HelpCenterUpdated(val screen: ISHelpCenterScreen.OnDemand) : Callback
        data class LfwLiveSignalsStateChanged(val liveSignals: LfwLiveSignals) : Callback
        data class StoreFocusRequested(val warehouseLocationId: Long, val warehouseLocation: Location) : Callback
        data class EmptyStateStoresFocusRequested(val sessionId: UUID, val locations: List<Location>) : Callback
        data class EmptyStateStoresLocationUpdated(val sessionId: UUID?, val locations: List<Location>) : Callback
        data object EmptyStateSessionEnded : Callback
        data class StoreRefreshRequested(val state: EmptyStateViewStoresState) : Callback
    }

    /**
     * Defaults to a no-op, so callbacks raised before the host assigns a handler are dropped.
     */
    internal var callbacks: (Callback) -> Unit = {}

    /**
     * Holds the subscriptions made in onAttachedToWindow; detach calls clear rather than dispose,
     * so the same container accepts new subscriptions after a reattach.
     */
    internal val disposables = CompositeDisposable()

    /**
     * A PublishRelay keeps no values, so events accepted while nothing is subscribed (before
     * attach or after detach) are lost. It is also handed to toRows as the sink for row
     * interactions.
     */
    internal val events = PublishRelay.create<BatchListSheetEvent>()

    /**
     * Inflates the layout into this view at construction, so every binding field exists before
     * injection or attach.
     */
    internal val binding = BatchListSheetContentWithPullToRefreshBinding.bind(inflate(context, R.layout.batch_list_sheet_content_with_pull_to_refresh, this))

    /**
     * Created and added on first access only, sized to fill this layout and placed above the
     * children already added; later accesses return the same instance.
     */
    internal val selfieCheckView: SelfieCheckView by lazy {
        SelfieCheckView(context).apply {
            layoutParams = CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }.also { view ->
            addView(view)
        }
    }

    // Animate the switch only when one of the contents is already on screen.
    private val crossfadeMillis: Long
        get() =
            when {
                // Example: when the list is on screen and the dashboard is switched in, both fade
                // over 500 ms; on the first switch, with neither visible, the change is immediate.
                binding.refreshLayout.isVisible -> 500
                binding.lfwDashboard.isVisible -> 500
                else -> 0
            }

    /**
     * Runs on every layout pass of the view tree, keeping the go-online button and the
     * visible-height listener in step with the sheet; it is added on attach and removed on detach.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        configureButtonsAboveSheet()
    }

    /**
     * Sent with every LoadBatchListEvent, both on the first load and on pull to refresh.
     */
    internal var trackingEventName = ""

    /**
     * The state display() restores the sheet to; a state listed in MOVING_SHEET_STATES is replaced
     * by collapsed before use.
     */
    internal var sheetCurrentState = BottomSheetBehavior.STATE_COLLAPSED

    /**
     * Written only by setHalfExpanded and never reset when the sheet leaves half expansion, so
     * every check pairs it with sheetState == STATE_HALF_EXPANDED to tell a minimized sheet from
     * an ordinary half-expanded one.
     */
    private var lastAppliedHalfExpandedConfig: HalfExpandedConfiguration =
        HalfExpandedConfiguration.DefaultHalfExpandedConfig

    private val viewSlideSupport = ViewSlideSupport()

    /**
     * Distance of the fully expanded sheet from the top of this view; stays 0 until
     * setupExpandedSheetOffset runs, and feeds the half-expanded ratio and the scroll listener.
     */
    private var expandedSheetOffset: Int = 0

    /**
     * Receives the sheet's visible height in pixels each time configureButtonsAboveSheet runs.
     */
    override var onVisibleHeightChangedListener: ((height: Int) -> Unit)? = null

    /**
     * Pending one-shot callback for a reduce-to-top-view request; the slide listener drops it when
     * the sheet collapses, so it cannot fire on a later, unrelated half expansion.
     */
    internal var onSheetHalfExpanded: (() -> Unit)? = null

    /**
     * Turning off child and padding clipping lets children draw outside their own bounds and into
     * this layout's padding.
     */
    init {
        create(null)
        clipToPadding = false
        clipChildren = false
    }

    override fun componentContext(): Context = context.applicationContext

    override fun inject(savedInstanceState: Bundle?, injectable: BatchListMapComponent.Parent) {
        val mapComponentFactory = injectable.mapComponentFactory()
        mapComponentFactory.create().inject(this)
    }

    @Inject
    internal lateinit var vmFactory: ISViewModelFactory<BatchListSheetVM>

    @Inject
    internal lateinit var intentProvider: IntentProvider

    @Inject
    internal lateinit var emptyStateRecommendationsEpoxyModelFactory: EmptyStateRecommendationsEpoxyModelFactory

    @Inject
    internal lateinit var bannersFactory: BannersFactory

    @Inject
    internal lateinit var viewBasedScreenTrackingFactory: ViewBasedScreenTracking.Factory

    private lateinit var viewModel: BatchListSheetVM

    internal fun setTrackingEvent(trackingEventName: String) {
        this.trackingEventName = trackingEventName
    }

    /**
     * Each attach creates a fresh view model; state and effects are moved to the main thread
     * because both end up touching views.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel = vmFactory.create(BatchListSheetVM::class.java)
        disposables += viewModel.viewState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BatchListSheetViewViewStateConsumer(), BatchListSheetViewViewStateErrorConsumer())
        disposables += viewModel.viewEffects
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::trigger, BatchListSheetViewViewEffectErrorConsumer())
        // Errors on the event stream are rethrown by BatchListSheetViewEventErrorConsumer, so they
        // crash instead of silently ending input.
        disposables += events.subscribe(viewModel::processInput, BatchListSheetViewEventErrorConsumer())

        binding.expandingSheet.sheetTopView.isVisible = true
        // On every slide step the buttons are repositioned and the current state is reported to
        // the host.
        binding.expandingSheet.setSlideListener { _, _ ->
            configureButtonsAboveSheet()
            notifySheetState(binding.expandingSheet.sheetState)
            if (binding.expandingSheet.sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                onSheetHalfExpanded = null
            }
        }
        // A stored half-expanded callback runs once, when the sheet settles half expanded.
        binding.expandingSheet.setStateChangeListener { _, newState ->
            if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                // The callback is read and cleared before it runs, so it runs at most once, and a
                // callback stored while it runs is not wiped afterwards.
                val onReduced = onSheetHalfExpanded
                onSheetHalfExpanded = null
                onReduced?.invoke()
            }
        }

        // The dashboard is given the go-online button plus an action handler and an
        // information-sheet handler, both holding this view.
        binding.lfwDashboard.initialize(
            binding.lfwGoOnlineButtonLayout.lfwGoOnlineButton,
            BatchListSheetGoOnlineStatusAction(this),
            BatchListSheetInformationSheetHandler(this)
        )

        // With the go-online feature off, a single false is emitted, so the list branch
        // (crossfade, listener setup, first load, collapse) runs once; otherwise
        // distinctUntilChanged keeps a repeated value from refetching or reloading.
        val dashboardVisibility: Observable<Boolean> =
            if (binding.lfwDashboard.lfwGoOnlineFeatureApi.isLfwGoOnlineEnabled()) {
                binding.lfwDashboard.isVisibleRelay.distinctUntilChanged()
            } else {
                Observable.just(false)
            }
        disposables += dashboardVisibility
            .subscribe(BatchListSheetViewDashboardVisibilityConsumer(), BatchListSheetViewDashboardVisibilityErrorConsumer())

        // Only changes in the live-signals state are forwarded to the host.
        disposables += binding.lfwDashboard.liveSignalsVisibilityStateRelay
            .distinctUntilChanged()
            .subscribe(LiveSignalsStateConsumer(this), BatchListSheetViewLiveSignalsErrorConsumer())

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

        binding.expandingSheet.sheetTopView.setBackgroundResource(DesignR.color.ds_content_white)

        binding.batchListView.addOnScrollListener(BatchListSheetViewScrollListener())

        // Starts screen tracking on the batch list each time the view attaches.
        viewBasedScreenTrackingFactory.create(binding.batchListView, AnalyticsScreen.Lfw.BatchList)
            .startTracking()
    }

    /**
     * Subscriptions are cleared before the view model is cleared, so no late state or effect
     * reaches the views; the sheet listeners are removed so no sheet callback reaches the detached
     * view.
     */
    override fun onDetachedFromWindow() {
        viewSlideSupport.slideData = null
        lifecycle.removeObserver(this)
        disposables.clear()
        viewModel.onCleared()
        binding.expandingSheet.setStateChangeListener(null)
        binding.expandingSheet.setSlideListener(null)

        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Each effect is either applied here (sheet state, refresh enabling, toasts, activity
     * launches) or forwarded unchanged to the host as a Callback.
     */
    internal fun trigger(effect: BatchListSheetEffect) {
        when (effect) {
            is BatchListSheetEffect.RouteViewEffect -> getActivity()?.startActivity(intentProvider.intentFor(effect.route))
            is BatchListSheetEffect.BatchClickEffect -> {
                // The effect's batch data is wrapped in BatchAcceptanceData before it reaches the
                // host.
                val batchData = BatchAcceptanceData(effect.batchData)
                callbacks(Callback.BatchClicked(batchData))
            }
            is BatchListSheetEffect.OnStoreFocusRequestedEffect -> callbacks(
                Callback.StoreFocusRequested(
                    warehouseLocationId = effect.warehouseLocationId,
                    warehouseLocation = effect.warehouseLocation
                )
            )
            is BatchListSheetEffect.OnEmptyStateStoresFocusRequestedEffect -> callbacks(
                Callback.EmptyStateStoresFocusRequested(
                    effect.sessionId, effect.warehouses
                )
            )
            is BatchListSheetEffect.OnEmptyStateStoresLocationsUpdatedEffect -> callbacks(
                Callback.EmptyStateStoresLocationUpdated(
                    effect.sessionId, effect.warehouses
                )
            )
            is BatchListSheetEffect.OnStoreRefreshRequestedEffect -> callbacks(Callback.StoreRefreshRequested(effect.state))
            is BatchListSheetEffect.OnEmptyStateSessionEndsEffect -> callbacks(Callback.EmptyStateSessionEnded)
            is BatchListSheetEffect.OpenNotificationsSettingsEffect, is BatchListSheetEffect.EnableLocationsEffect -> {
                // Opens the permissions route, then leaves the batch list: a host activity
                // implementing BatchSelectionHost closes its batch selection, any other activity
                // finishes.
                getActivity()
                    ?.startActivityForResult(
                        intentProvider.intentFor(Route.App.PermissionsRoute(false)),
                        101
                    )
                getActivity()?.let { activity ->
                    if (activity is BatchSelectionHost) {
                        activity.closeBatchSelection(false)
                    } else {
                        activity.finish()
                    }
                }
            }
            is BatchListSheetEffect.GoOfflineEffect -> {
                // Going offline is delegated to the dashboard through its own event relay.
                binding.lfwDashboard.events.accept(GoOffline(false))
            }
            is BatchListSheetEffect.DisableSwipeRefreshEffect -> binding.refreshLayout.isEnabled = false
            is BatchListSheetEffect.EnableSwipeRefreshEffect -> binding.refreshLayout.isEnabled = true
            is BatchListSheetEffect.PushedBatchMissingEffect -> Toast(
                text = resources.getString(R.string.pushed_batch_missing_description),
                textColorStyle = Toast.TextColorStyle.DETRIMENT
            ).show(binding.expandingSheet)
            is BatchListSheetEffect.ShowToastEffect -> effect.toast.show(binding.toastContainer)
            is BatchListSheetEffect.ExpandSheetEffect -> binding.expandingSheet.sheetState =
                BottomSheetBehavior.STATE_EXPANDED
            is BatchListSheetEffect.ExpandHalfSheetEffect -> {
                // Ignored while the sheet is hidden or already fully expanded, so this effect
                // never shrinks a fully opened sheet.
                if (binding.expandingSheet.isVisible && binding.expandingSheet.sheetState != BottomSheetBehavior.STATE_EXPANDED) {
                    setHalfExpanded(HalfExpandedConfiguration.DefaultHalfExpandedConfig)
                }
            }
            is BatchListSheetEffect.CollapseSheetEffect -> {
                // Collapsing is skipped while the sheet is hidden or minimized by either reduced
                // configuration, so a minimized sheet stays at its reduced height.
                if (binding.expandingSheet.isVisible &&
                    !(binding.expandingSheet.sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED && lastAppliedHalfExpandedConfig is HalfExpandedConfiguration.ReducedSheetToTopViewHalfExpandedConfig) &&
                    !(binding.expandingSheet.sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED && lastAppliedHalfExpandedConfig is HalfExpandedConfiguration.ReducedSheetToGuaranteeOfferConfig)
                ) {
                    binding.expandingSheet.sheetState = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            is BatchListSheetEffect.ReduceSheetHeightToTopViewEffect -> {
                // When the sheet already rests at the top-view height, the callback runs at once;
                // otherwise it is stored and run by the state-change listener when the sheet
                // settles half expanded.
                if (!(binding.expandingSheet.sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED && lastAppliedHalfExpandedConfig is HalfExpandedConfiguration.ReducedSheetToTopViewHalfExpandedConfig)) {
                    onSheetHalfExpanded = effect.onSheetReduced
                    // Example: top view 120 px plus eyebrow 24 px gives 144; with a view height of
                    // 1900 and an expanded offset of 100, the available height is 1800 and the
                    // ratio is 0.08, inside the range. A 60 px top view over 2000 px gives 0.03,
                    // which is logged and clamped to 0.05.
                    val sheetTopViewHeight = binding.expandingSheet.sheetTopViewHeight + binding.expandingSheet.eyebrowHeight
                    val availableHeight = height - expandedSheetOffset
                    val ratio = sheetTopViewHeight.toFloat() / availableHeight.toFloat()
                    val range = 0.05f..0.8f
                    if (ratio !in range) {
                        Timber.TREE_OF_SOULS.wtf("halfExpandedRatio is out of $range range. $ratio")
                    }
                    setHalfExpanded(HalfExpandedConfiguration.ReducedSheetToTopViewHalfExpandedConfig(ratio.coerceIn(range)))
                } else {
                    effect.onSheetReduced?.invoke()
                }
            }
            is BatchListSheetEffect.ReduceSheetHeightToGuaranteeOfferIfNotExpandedEffect -> {
                // Skipped when the sheet already rests at the guarantee-offer height or is fully
                // expanded.
                if (!(binding.expandingSheet.sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED && lastAppliedHalfExpandedConfig is HalfExpandedConfiguration.ReducedSheetToGuaranteeOfferConfig) &&
                    binding.expandingSheet.sheetState != BottomSheetBehavior.STATE_EXPANDED
                ) {
                    setHalfExpanded(HalfExpandedConfiguration.ReducedSheetToGuaranteeOfferConfig)
                }
            }
            is BatchListSheetEffect.SheetTitleIconClickEffect -> {
                // The info sheet type is passed to the route by its enum name under the "type"
                // key.
                val intent = intentProvider.intentFor(
                    LfwInfoSheetRoute(params = listOf("type" to effect.infoSheetType.name))
                )
                getActivity()?.startActivity(intent)
            }
            is BatchListSheetEffect.OpenMapAppEffect -> {
                // When no map app can open it, the message is shown as a toast on the sheet.
                context.openNavigationInExternalMapApp(
                    latitude = effect.location.latitude,
                    longitude = effect.location.longitude,
                    showNoMapAppError = { message -> Toast(text = message).show(binding.expandingSheet) }
                )
            }
            is BatchListSheetEffect.OnCtaButtonClickedEffect -> {
                callbacks(Callback.CtaButtonClicked)
            }
            is BatchListSheetEffect.ShowInformationSheetEffect -> effect.sheet.show(context)
            is BatchListSheetEffect.UpdateHelpCenterEffect -> callbacks(Callback.HelpCenterUpdated(effect.helpCenterScreen))
        }
    }

    /**
     * The request is sent to the view model as an event instead of being applied here, so it is
     * lost when the view is not attached.
     */
    fun reduceToTopView(onSheetReduced: (() -> Unit)? = null) {
        events.accept(
            BatchListSheetEvent.ReduceSheetHeightToTopViewEvent(
                onSheetReduced = onSheetReduced
            )
        )
    }

    /**
     * Maps the sheet state to BatchListState: expanded to FULLY_EXPANDED, collapsed to COLLAPSED,
     * half expanded to MINIMIZED under either reduced configuration and to HALF_EXPANDED
     * otherwise. Any other state, such as dragging or settling, sends no callback.
     */
    fun notifySheetState(sheetState: Int) {
        val sheetPosition = when (sheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> BatchListState.FULLY_EXPANDED
            BottomSheetBehavior.STATE_COLLAPSED -> BatchListState.COLLAPSED
            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                when {
                    sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED && lastAppliedHalfExpandedConfig is HalfExpandedConfiguration.ReducedSheetToTopViewHalfExpandedConfig -> BatchListState.MINIMIZED
                    sheetState == BottomSheetBehavior.STATE_HALF_EXPANDED && lastAppliedHalfExpandedConfig is HalfExpandedConfiguration.ReducedSheetToGuaranteeOfferConfig -> BatchListState.MINIMIZED
                    else -> BatchListState.HALF_EXPANDED
                }
            }
            else -> null
        }
        sheetPosition?.let { callbacks(Callback.BatchSheetStateChanged(sheetPosition)) }
    }

    /**
     * The configuration is stored before the state is set, so any listener run by the state change
     * already reads the new configuration.
     */
    private fun setHalfExpanded(configuration: HalfExpandedConfiguration) {
        lastAppliedHalfExpandedConfig = configuration
        binding.expandingSheet.setHalfExpandedRatio(configuration.ratio)
        binding.expandingSheet.sheetState = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Makes the view fully opaque and visible and puts the sheet back to its last resting state
     * before any slide-in starts.
     */
    fun display(animation: AnimationData?) {
        alpha = 1f
        isVisible = true

        if (sheetCurrentState in MOVING_SHEET_STATES) {
            sheetCurrentState = BottomSheetBehavior.STATE_COLLAPSED
        }

        binding.expandingSheet.apply {
            peekHeight = ISContextExt.getDimensionPixelSize(R.dimen.batch_list_sheet_peek_height, context)
            sheetState = sheetCurrentState
        }

        // With no animation data the sheet just appears; otherwise it slides up, and the slide
        // data is cleared before the caller's own finish callback runs.
        animation ?: return

        val slideAnimationListener = AnimationData(
            duration = animation.duration,
            onAnimationFinished = {
                viewSlideSupport.slideData = null
                animation.onAnimationFinished()
            }
        )

        viewSlideSupport.slideUp(this, slideAnimationListener)
    }

    /**
     * Example: if the 32pt spacing resolves to 84 px and minSheetOffset is 200, the sheet expands
     * to 284 px from the top.
     */
    fun setupExpandedSheetOffset(minSheetOffset: Int) {
        expandedSheetOffset = ISContextExt.getDimensionPixelSize(DesignR.dimen.ds_space_32pt, context)!! + minSheetOffset
        binding.expandingSheet.setExpandedOffset(expandedSheetOffset)
    }

    /**
     * Keeps the go-online button above the sheet. Example: with a height of 2000 and the sheet top
     * at 1500 in the window, 500 px of sheet are showing; with a 24 px margin dimension the
     * button's bottom margin becomes 524.
     */
    fun configureButtonsAboveSheet() {
        val sheetLocation = IntArray(2)
        binding.expandingSheet.getLocationInWindow(sheetLocation)
        val hiddenPartHeight = height - sheetLocation[1]
        val bottomMargin = ISContextExt.getDimensionPixelSize(R.dimen.go_online_button_margin_blim, context)!! + hiddenPartHeight
        // The margin is updated only on change, since requestLayout starts another layout pass
        // that calls this method again through the global layout listener.
        if (bottomMargin != binding.lfwGoOnlineButtonLayout.rootView.marginBottom) {
            with(binding.lfwGoOnlineButtonLayout.rootView) {
                updateMargins(bottom = bottomMargin)
                requestLayout()
            }
        }
        // The sheet position is read again after any margin update, and the listener gets the same
        // height measure used for the margin.
        onVisibleHeightChangedListener?.let { listener ->
            val visibleSheetLocation = IntArray(2)
            binding.expandingSheet.getLocationInWindow(visibleSheetLocation)
            listener(height - visibleSheetLocation[1])
        }
    }

    /**
     * The crossfade duration is read once, so the divider and top view fade over the same time
     * even as visibilities change during this call.
     */
    fun render(state: BatchSheetHeaderState) {
        val crossfadeMillis = crossfadeMillis

        with(binding.sheetHeaderDivider) {
            // Fading runs only when the visibility actually changes, so repeated renders of the
            // same state do not restart animations.
            if (isVisible != state.isDividerVisible) {
                if (state.isDividerVisible) {
                    fadeIn(crossfadeMillis)
                } else {
                    fadeOut(crossfadeMillis)
                }
            }
        }

        // The list is pushed down 16pt while the divider shows and 2pt while it is hidden.
        setBatchListTopPadding(
            ISContextExt.getDimensionPixelSize(
                if (state.isDividerVisible) DesignR.dimen.ds_space_16pt else R.dimen.ds_space_2pt,
                context
            )!!
        )

        with(binding.expandingSheet.sheetTopView) {
            if (isVisible != state.isTopSheetVisible) {
                if (state.isTopSheetVisible) {
                    fadeIn(crossfadeMillis)
                } else {
                    fadeOut(crossfadeMillis)
                }
            }
        }

        // State list animators are loaded anew on every render that allows them and removed
        // otherwise.
        if (state.isTopSheetElevationAnimationAvailable) {
            binding.expandingSheet.sheetTopView.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.top_header_animation)
            binding.sheetHeaderDivider.stateListAnimator =
                AnimatorInflater.loadStateListAnimator(context, R.animator.sheet_divider_animation)
        } else {
            binding.expandingSheet.sheetTopView.stateListAnimator = null
            binding.sheetHeaderDivider.stateListAnimator = null
        }

        // The configuration is set only while the top view is meant to be visible; the icon falls
        // back to titleTrailIcon when topIcon is null.
        binding.expandingSheet.sheetTopView.takeIf { state.isTopSheetVisible }?.configuration = SheetConfiguration(
            title = state.title.orEmpty(),
            subtitle = state.subtitle,
            icon = state.topIcon ?: state.titleTrailIcon
        )
    }

    /**
     * A dependencies-required banner action overrides the state's header with NoHeaderState.
     */
    fun updateBatchList(state: BatchListSheetState, models: List<EpoxyModel<*>>) {
        val dependenciesRequiredAction =
            state.batchSheetData?.dependenciesRequiredBanner?.dependenciesRequiredAction
        if (dependenciesRequiredAction != null) {
            render(BatchSheetHeaderState.NoHeaderState)
        } else {
            render(state.header)
        }

        val ctaButton = state.ctaButton
        binding.callToActionButton.isVisible = ctaButton != null
        with(binding.callToActionButton) {
            // With no button the text, icon and click listener are all reset, so a hidden button
            // keeps no stale action from an earlier state.
            if (ctaButton == null) {
                text = ""
                setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                setOnClickListener(null)
            } else {
                text = ctaButton.title
                setCompoundDrawablesWithIntrinsicBounds(ctaButton.icon.toDrawable(context, null), null, null, null)
                setOnClickListener { ctaButton.onClick() }
            }
        }
        // The list models are set after the header and button, on every state update.
        binding.batchListView.setModels(models)
    }

    /**
     * Padding is set only on change; setting it also resets the left, right and bottom padding to
     * 0.
     */
    private fun setBatchListTopPadding(newPadding: Int) {
        if (binding.batchListView.paddingTop != newPadding) {
            binding.batchListView.setPadding(0, newPadding, 0, 0)
        }
    }

    /**
     * The error is only logged; under RxJava's rules the effect subscription has ended and no
     * further effects arrive until the next attach.
     */
    private class BatchListSheetViewViewEffectErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.TREE_OF_SOULS.e(throwable)
        }
    }

    /**
     * Repositions the buttons when invoked.
     */
    private inner class BatchListSheetViewGoOnlineSecondCallback : Function0<Unit> {
        override fun invoke() {
            configureButtonsAboveSheet()
        }
    }

    /**
     * Repositions the buttons; the visible height it receives is not used.
     */
    private inner class BatchListSheetViewGoOnlineFirstCallback : Function1<Int, Unit> {
        override fun invoke(visibleHeight: Int) {
            configureButtonsAboveSheet()
        }
    }

    /**
     * Wraps and rethrows, so a failure while processing input surfaces as a crash.
     */
    private class BatchListSheetViewEventErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throw IllegalStateException(throwable)
        }
    }

    /**
     * The error is only logged; the state subscription has ended and the list stops updating until
     * the next attach.
     */
    private class BatchListSheetViewViewStateErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.TREE_OF_SOULS.e(throwable)
        }
    }

    private inner class BatchListSheetViewViewStateConsumer : Consumer<BatchListSheetState> {
        override fun accept(state: BatchListSheetState) {
            // The rows are rebuilt from the state on every update, with the banner and
            // recommendation factories.
            updateBatchList(
                state,
                state.toRows(events::accept, emptyStateRecommendationsEpoxyModelFactory, bannersFactory)
            )
        }
    }

    /**
     * Example: with the sheet expanded and the list scrolled down, dragging off views is off and
     * dragging with children is on; once the list is back at its top, dragging the sheet off views
     * is allowed again.
     */
    private inner class BatchListSheetViewScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The sheet top is measured from its expanded position, so a value of 0 or less means
            // the sheet is fully up.
            val sheetTop = binding.expandingSheet.top - expandedSheetOffset
            val shouldBeFull = sheetTop <= 0 ||
                (binding.expandingSheet.sheetState == BottomSheetBehavior.STATE_EXPANDED)

            binding.expandingSheet.allowDraggingOffViews = !recyclerView.canScrollVertically(-1)
                    || !shouldBeFull
            // EpoxyWorkaroundRecyclerView answers through isAtScrollTop; any other RecyclerView
            // falls back to canScrollVertically(-1).
            binding.expandingSheet.allowDraggingWithChildren =
                (recyclerView as? EpoxyWorkaroundRecyclerView)?.isAtScrollTop()?.not()
                    ?: recyclerView.canScrollVertically(
                        -1
                    )
        }
    }

    /**
     * Forwards each live-signals value to the host unchanged.
     */
    private inner class BatchListSheetViewLiveSignalsConsumer : Consumer<LfwLiveSignals> {
        override fun accept(liveSignals: LfwLiveSignals) {
            callbacks(Callback.LfwLiveSignalsStateChanged(liveSignals))
        }
    }

    /**
     * Logs the error wrapped in an IllegalStateException; the subscription has ended.
     */
    private class BatchListSheetViewLiveSignalsErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.TREE_OF_SOULS.e(IllegalStateException(throwable))
        }
    }

    /**
     * Swaps the list and the dashboard. Showing the dashboard tells the view model, crossfades the
     * dashboard and button in over the list and fetches the dashboard; hiding it crossfades the
     * list back, installs pull to refresh, loads the batch list and collapses the sheet.
     */
    private inner class BatchListSheetViewDashboardVisibilityConsumer : Consumer<Boolean> {
        override fun accept(isVisible: Boolean) {
            when (isVisible) {
                true -> {
                    events.accept(BatchListSheetEvent.LfwDashboardVisibilityChangeEvent(true))
                    val crossfadeMillis = crossfadeMillis
                    binding.lfwDashboard.fadeIn(crossfadeMillis)
                    binding.refreshLayout.fadeOut(crossfadeMillis)
                    binding.lfwGoOnlineButtonLayout.rootView.fadeIn(crossfadeMillis)
                    binding.expandingSheet.setPullListener { }
                    binding.lfwDashboard.events.accept(FetchLfwDashboard())
                }
                false -> {
                    events.accept(BatchListSheetEvent.LfwDashboardVisibilityChangeEvent(false))
                    binding.expandingSheet.setPullListener(null)
                    val crossfadeMillis = crossfadeMillis
                    binding.refreshLayout.fadeIn(crossfadeMillis)
                    binding.lfwDashboard.fadeOut(crossfadeMillis)
                    binding.lfwGoOnlineButtonLayout.rootView.fadeOut(crossfadeMillis)
                    binding.refreshLayout.setOnRefreshListener(BatchListSheetViewRefreshListener())
                    events.accept(BatchListSheetEvent.LoadBatchListEvent(trackingEventName = trackingEventName))
                    binding.expandingSheet.sheetState = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Logs the error wrapped in an IllegalStateException; the visibility subscription has ended.
     */
    private class BatchListSheetViewDashboardVisibilityErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.TREE_OF_SOULS.e(IllegalStateException(throwable))
        }
    }

    /**
     * Pull to refresh reloads the batch list and fetches the dashboard together.
     */
    private inner class BatchListSheetViewRefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            events.accept(BatchListSheetEvent.LoadBatchListEvent(trackingEventName = trackingEventName))
            binding.lfwDashboard.events.accept(FetchLfwDashboard())
        }
    }

}
