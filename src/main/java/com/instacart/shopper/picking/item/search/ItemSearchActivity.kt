/*
 * Runs the item search screen. It builds its injection graph from intent extras, then draws either
 * a Compose scaffold or a view-based layout with a search bar and an epoxy list, depending on
 * composeRoulette. In both layouts, user input goes to ItemSearchVM through processInput, and view
 * state flows back to be rendered. One-off effects go to trigger, which navigates, returns a
 * result or finishes. A single ItemMarkFoundController is created on first use and reused for
 * every later effect, and activity and permission results are forwarded to the view model and to
 * the connectivity observer.
 */
package com.instacart.shopper.picking.item.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.inputs.internal.focusAndShowKeyboard
import com.instacart.design.organisms.SearchBar
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.Trackable
import com.instacart.shopper.app.quality.ScreenComponent
import com.instacart.shopper.communication.chat.ChatControllerImpl
import com.instacart.shopper.communication.chat.addChatMenuItem
import com.instacart.shopper.core.errors.showIDSError
import com.instacart.shopper.core.utils.android.ext.BundleExt
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.core.utils.android.ext.ISActivityExt
import com.instacart.shopper.core.utils.android.ext.getBooleanValue
import com.instacart.shopper.core.utils.android.ext.hideKeyboard
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPaddingWithImePadding
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.lifecycle.observer.onCreateObserver
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.BatchSupportable
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerLifecycleObserver
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.network.connectivity.banner.setNetworkBannerContent
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.picking.item.add.ItemAddComposeMigrationRouletteImpl
import com.instacart.shopper.picking.item.search.analytics.ItemSearchAnalyticsImpl
import com.instacart.shopper.picking.item.search.compose.ItemSearchScaffold
import com.instacart.shopper.picking.item.search.impl.R
import com.instacart.shopper.picking.item.search.impl.databinding.ActivityItemSearchV2Binding
import com.instacart.shopper.picking.utils.ItemMarkFoundController
import com.instacart.shopper.rx.compose.ext.subscribeAsState
import com.instacart.shopper.rx_lifecycle.LifecycleDisposable
import com.instacart.shopper.toolbar.compose.MenuIcon
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavEvent
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.topnav.badged.menu_items.MenuBatchId
import com.telvaren.mvi.ISViewModelFactory
import com.telvaren.mvi.ext.ViewModelDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import javax.inject.Provider
import kotlin.LazyThreadSafetyMode
import kotlin.text.toLongOrNull

class ItemSearchActivity : BaseActivity<ItemSearchComponent.Parent>(), BatchSupportable, Trackable {

    /**
     * Every injected field is lateinit, so reading one before inject has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var intentProvider: DefaultIntentProvider
    @Inject lateinit var chatController: ChatControllerImpl
    @Inject lateinit var factory: ISViewModelFactory<ItemSearchVM>
    @Inject lateinit var topNavFactory: TopNavComposeVM.Factory
    @Inject lateinit var screen: ScreenComponent
    @Inject lateinit var itemMarkFoundControllerFactory: ItemMarkFoundController.Factory
    @Inject lateinit var analytics: ItemSearchAnalyticsImpl
    @Inject lateinit var router: PickingUtilRouterImpl
    @Inject lateinit var omega: OmegaStateTransitioner
    @Inject lateinit var controller: ItemSearchController
    @Inject lateinit var composeRoulette: ItemAddComposeMigrationRouletteImpl

    @Inject lateinit var networkConnectivityBannerVMFactory: ISViewModelFactory<NetworkConnectivityBannerVM>
    @Inject lateinit var networkConnectivityLifecycle: NetworkConnectivityBannerLifecycleObserver
    @Inject lateinit var analyticsApi: AnalyticsApi

    private val viewModel: ItemSearchVM by ViewModelDelegate(ItemSearchVM::class.java, { factory }, false)
    private val networkConnectivityBannerVM: NetworkConnectivityBannerVM by ViewModelDelegate(NetworkConnectivityBannerVM::class.java, { networkConnectivityBannerVMFactory }, false)
    // The top nav VM is created with the activity itself through its assisted factory.
    private val topNavVM: TopNavComposeVM by ViewModelDelegate(TopNavComposeVM::class.java, { ISViewModelFactory(Provider { topNavFactory.create(this) }) }, false)

    /**
     * Both bags are bound to lifecycle events. Subscriptions in disposables are tied to
     * ON_DESTROY, while uiDisposables, handed to the mark-found controller, is tied to ON_STOP.
     */
    private val disposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_DESTROY, it) }
    private val uiDisposables = CompositeDisposable().also { LifecycleDisposable(this, Lifecycle.Event.ON_STOP, it) }
    /**
     * Null until getMarkFoundController first runs, then reused for the rest of the activity.
     */
    private var markFoundController: ItemMarkFoundController? = null

    /**
     * Also selects the chat icon variant that the Compose path binds into the top nav.
     */
    override val batchSupportType = BatchSupportType.ORDER_ITEM_REFUND

    /**
     * LazyThreadSafetyMode.NONE skips locking. binding is only read in the create observer and in
     * subscribers that observe on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityItemSearchV2Binding.inflate(layoutInflater)
    }

    /**
     * Returns the cached controller if there is one, so preselectedOrderItemId only matters on the
     * first call. If InitialScreenLoaded creates it with id 5, a later ReplaceItem for id 9 still
     * gets the controller built with 5. batchId and deliveryId are also captured at that first
     * call.
     */
    private fun getMarkFoundController(preselectedOrderItemId: Long?): ItemMarkFoundController {
        return markFoundController ?: itemMarkFoundControllerFactory.create(
            null,
            uiDisposables,
            batchId,
            deliveryId,
            preselectedOrderItemId,
            omega
        ).also { markFoundController = it }
    }

    /**
     * The order item id extra may arrive as a Long or a String. Long 42 and "42" both give 42,
     * while "abc" or a missing extra gives -1. The return mode falls back to PROCESS_ITEM, the
     * search intent may be null, and manual delivery entry defaults to false.
     */
    override fun inject(savedIcicle: Bundle?, parent: ItemSearchComponent.Parent) {
        parent.itemSearchV2Component()
            .create(
                OmegaStateTransitionerModule(BatchId(batchId), null, this),
                (intent.extras?.get(KEY_ORDER_ITEM_ID).let { it as? Long ?: (it as? String)?.toLongOrNull() }) ?: -1L,
                deliveryId,
                intent.extras?.let { BundleExt.getParcelableCompat(it, ItemSearchActivity.KEY_SEARCH_INTENT, SearchIntent::class.java) },
                (intent.extras?.let { BundleExt.getParcelableCompat(it, ItemSearchActivity.KEY_RETURN_MODE, ItemSearchReturnMode::class.java) }) ?: ItemSearchReturnMode.PROCESS_ITEM,
                intent.getBooleanValue("allow_delivery_manual_entry", false)
            )
            .inject(this)
    }

    override fun lifecycleObserver(): LifecycleObserver {
        return onCreateObserver {

            enableEdgeToEdgeShopper()

            // Roulette gate: Compose UI or the view-based UI below.
            if (composeRoulette.useComposeUI()) {
                // The default states passed to subscribeAsState are what the scaffold receives
                // until each stream emits.
                screen.setContent("item_search") {
                    val state by viewModel.viewState.subscribeAsState(ItemSearchViewState())
                    val topNavState by topNavVM.viewState.subscribeAsState(TopNavViewState())
                    ItemSearchScaffold(uiState = state.uiState, topNavViewState = topNavState)
                }

                // An error ends this Rx subscription, so after showIDSError no further effects
                // reach trigger for this activity.
                disposables += viewModel.viewEffects
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ effect -> trigger(effect) }, { error -> showIDSError(error) })

                // ScreenLoadEvent is sent only after the effect subscription exists, the same
                // order the view path uses.
                viewModel.processInput(ItemSearchEvent.ScreenLoadEvent())
                topNavVM.processInput(TopNavEvent.BindCustom(start = MenuIcon.Chat(batchId, batchSupportType), end = null))
                // Returning here skips all view setup below. The connectivity observer, search
                // bar, chat menu item and epoxy controller are never wired in the Compose path.
                return@onCreateObserver
            }

            setContentView(binding.rootView)

            binding.rootView.systemBarsPaddingWithImePadding()

            // Added only in the view path, yet onRequestPermissionsResult forwards to this
            // observer in both paths.
            lifecycle.addObserver(networkConnectivityLifecycle)

            binding.searchBar.mode = SearchBar.Mode.INPUT
            binding.searchBar.setInputEndButtonIcon(Icons.Search)
            // Enter only hides the keyboard and returns true to consume the action. Searching is
            // driven by text changes, not by enter.
            binding.searchBar.setOnInputEnterActionListener {
                binding.searchBar.hideKeyboard()
                true
            }
            // Runs on every text change. Non-blank text turns the end button into Close, which
            // clears the field and sends an empty keyword. Blank text restores the Search icon
            // with no click handler. The keyword event after the branch is sent for every change,
            // blank included.
            binding.searchBar.setOnInputChangedListener {
                if (it.isNotBlank()) {
                    binding.searchBar.setInputEndButtonIcon(Icons.Close)
                    binding.searchBar.setOnInputEndButtonSelected {
                        binding.searchBar.setInputText("")
                        viewModel.processInput(ItemSearchEvent.KeywordChangeEvent(keyword = ""))
                    }
                } else {
                    binding.searchBar.setOnInputEndButtonSelected(null)
                    binding.searchBar.setInputEndButtonIcon(Icons.Search)
                }
                viewModel.processInput(ItemSearchEvent.KeywordChangeEvent(keyword = it.toString()))
            }
            binding.searchBar.transitionName = "search_bar"

            // The close icon goes through onBackPressedDispatcher, so any registered back
            // callbacks run just as they do for system back.
            binding.rootView.apply {
                setNavigationIcon(Icons.Close)
                setTitle(R.string.itemSearch_title)
                setCollapsed(true)
                setLiftOnScroll(true)
                setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            }.addChatMenuItem().also {
                chatController.hookUpMenuItem(it, disposables, MenuBatchId(batchId))
            }

            binding.searchBar.setInputHint(R.string.itemSearch_searchbox_hint)
            // Focuses the search field and opens the keyboard as soon as the screen is created.
            binding.searchBar.searchInput.editText?.focusAndShowKeyboard()

            setNetworkBannerContent(binding.networkConnectivityBanner, networkConnectivityBannerVM)

            // The controller is attached before the combined state subscription, so the first
            // setData call already has a list to fill.
            binding.epoxyRecyclerview.setController(controller)
            // combineLatest emits nothing until both sources have emitted at least once, then
            // emits on any change. The banner shows only while offline (a banner spec is set).
            disposables += Observable.combineLatest(
                viewModel.viewState,
                networkConnectivityBannerVM.viewState,
                ConnectivityBasedViewStateCombiner
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewState ->
                    binding.networkConnectivityBanner.isVisible = viewState.networkBannerSpec != null
                    // processInput is passed in so list rows can send their events back to the
                    // view model.
                    controller.setData(viewState, viewModel::processInput)
                }, { error -> showIDSError(error) })

            disposables += viewModel.viewEffects
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ effect -> trigger(effect) }, { error -> showIDSError(error) })

            // Sent last, after both the state and effect subscriptions are in place.
            viewModel.processInput(ItemSearchEvent.ScreenLoadEvent())
        }
    }

    /** Acts on one effect of the view model: navigation, results and exit. */
    internal fun trigger(effect: ItemSearchEffect) {
        when (effect) {
            is ItemSearchEffect.InitialScreenLoaded -> {
                // Only creates and caches the mark-found controller with the preselected order
                // item id.
                getMarkFoundController(effect.orderItemId)
            }
            is ItemSearchEffect.ScanUpc ->
                router.showItemScanActivity(
                    this@ItemSearchActivity,
                    if (effect.orderItemId != null) "replace" else "add",
                    batchId,
                    deliveryId,
                    effect.orderItemId,
                    effect.item
                )
            is ItemSearchEffect.ReturnItem -> {
                // The caller receives RESULT_OK with action "found" and the picked item. The
                // overridden finish then applies the bottom-out transition.
                val resultIntent = Intent().apply {
                    action = "found"
                    putExtra("replacement_item", effect.item)
                }
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            is ItemSearchEffect.ReplaceItem ->
                getMarkFoundController(effect.orderItemId)
                    .moveToQuantifyScreen(
                        this,
                        effect.item,
                        ISOrderItem.OrderItemSetVia.BUTTON
                    )
            is ItemSearchEffect.AddItemManually ->
                startActivity(
                    router.intentProvider.intentFor(
                        Route.Picking.ItemAdd(
                            batchId = batchId,
                            deliveryId = deliveryId,
                            orderItemId = effect.orderItemId ?: -1L,
                            via = ISOrderItem.OrderItemSetVia.BUTTON.sortPriority,
                            name = (if (!StringExt.isNumeric(effect.keyword)) effect.keyword else null) ?: ""
                        )
                    )
                )
            is ItemSearchEffect.OnActivityResultEffect -> {
                // The cached controller handles results that the view model routed back as
                // effects.
                getMarkFoundController(effect.orderItemId)
                    .onActivityResult(this, effect.requestCode, effect.resultCode, effect.data)
            }
            is ItemSearchEffect.Navigate -> {
                // Uses the activity's own intentProvider, whereas AddItemManually builds its
                // intent through router.intentProvider.
                startActivity(
                    intentProvider.intentFor(
                        effect.route
                    )
                )
            }
            is ItemSearchEffect.Exit -> {
                // Shows the error only when the effect carries one, and finishes the activity
                // either way.
                effect.throwable?.let { showIDSError(it) }
                finish()
            }
        }
    }

    /**
     * Read from the extras on every access, never cached. A Long or numeric String is used, and
     * anything else gives -1.
     */
    val batchId: Long
        get() {
            return (intent.extras?.get(KEY_BATCH_ID) as? Long)
                ?: (intent.extras?.get(KEY_BATCH_ID) as? String)?.toLongOrNull() ?: -1L
        }

    /**
     * Same rule as batchId, applied to the delivery id extra.
     */
    val deliveryId: Long
        get() {
            return (intent.extras?.get(KEY_DELIVERY_ID) as? Long)
                ?: (intent.extras?.get(KEY_DELIVERY_ID) as? String)?.toLongOrNull() ?: -1L
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 27) {
            // Tracks the item search screen event again for this request code.
            analytics.analyticsApi.track(analytics.buildItemSearchEvent("item_search.screen_event", "client.item_search", HashMap()))
        }

        super.onActivityResult(requestCode, resultCode, data)

        // Every result, whatever its request code, reaches the view model, which decides whether
        // to emit OnActivityResultEffect.
        viewModel.processInput(ItemSearchEvent.OnActivityResultEvent(requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwarded in both UI paths, even though the observer is added to the lifecycle only in
        // the view path.
        networkConnectivityLifecycle.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun finish() {
        super.finish()
        // Every finish, including those from ReturnItem and Exit, applies the BOTTOM_OUT
        // transition.
        ISActivityExt.setTransition(this, Direction.BOTTOM_OUT)
    }

    override fun screenEvent(type: String): AnalyticsEvent {
        // The event carries all intent extras as a map, or an empty map when there are no extras.
        return AnalyticsEvent("item_search", type, intent.extras?.let { BundleExt.toMap(it) } ?: emptyMap())
    }

    /**
     * These keys are the extras read by inject, batchId and deliveryId, so callers building the
     * intent must use them.
     */
    companion object {
        const val KEY_BATCH_ID = "batch_id"
        const val KEY_DELIVERY_ID = "order_delivery_id"
        const val KEY_ORDER_ITEM_ID = "order_item_id"
        const val KEY_SEARCH_INTENT = "search_intent"
        const val KEY_RETURN_MODE = "return_mode"
    }
}
