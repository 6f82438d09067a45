/*
 * Drives an item search screen used while picking: user events become results, results are folded
 * into view state, and some results also become one-shot effects such as navigation, returning an
 * item or leaving the screen. Screen load reads picking state and the optional order item once and
 * stores flags that later click and search steps read back from the current view state. Keyword
 * changes are debounced and searched over the network with a timeout. When the compose migration
 * flag is on, each state change also gets rebuilt UI specs for the search bar, result rows, empty
 * states, footer and banners. A connectivity banner view model is started on the first screen load
 * and its banner spec is streamed into the state.
 */
package com.instacart.shopper.picking.item.search

import androidx.compose.ui.text.input.TextFieldValue
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.molecules.rows.specs.ActionOnlyRowSpec
import com.instacart.design.compose.molecules.rows.specs.ActionOnlyRowSpecBuilder
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import com.instacart.design.compose.molecules.rows.specs.label.richLabel
import com.instacart.design.compose.molecules.specs.SearchBarSpec
import com.instacart.design.compose.molecules.specs.SearchHint
import com.instacart.design.compose.molecules.specs.SearchSlot
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.EmptyStateSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.LoadingRichText
import com.instacart.shopper.locale.getDisplayLanguage
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.picking.item.add.ItemAddComposeMigrationRouletteImpl
import com.instacart.shopper.mvi.asLce
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.item.search.analytics.ItemSearchAnalyticsImpl
import com.instacart.shopper.picking.item.search.impl.R
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.DigitalScaleApiImpl
import com.instacart.shopper.picking.utils.SchedulerProviderImpl
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.telvaren.mvi.ISViewModelFactory
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerVM
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityBannerConfig
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityEvent
import com.instacart.shopper.network.connectivity.banner.Analytics
import com.instacart.shopper.picking.plu.verify.PluVerifyRoute
import com.instacart.shopper.picking.state.rpc.analyticsProperties
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import javax.inject.Named
import kotlin.time.Duration.Companion.milliseconds

/**
 * Constructor values are injected. deliveryId and orderItemId select the delivery and order item
 * looked up on screen load, while returnMode and allowDeliveryManualEntryFromRoute gate item click
 * handling and manual entry. The factory is used only lazily, to build the connectivity banner
 * view model.
 */
class ItemSearchVM(
    val batchId: BatchId,
    @Named("order_delivery_id")
    val deliveryId: Long,
    @Named("order_item_id")
    val orderItemId: Long,
    @Named("search_intent")
    val searchIntent: SearchIntent,
    @Named("return_mode")
    val returnMode: ItemSearchReturnMode,
    @Named("allow_delivery_manual_entry")
    val allowDeliveryManualEntryFromRoute: Boolean,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val searchItemApi: SearchItemRepoImpl,
    val schedulerProvider: SchedulerProviderImpl,
    val analytics: ItemSearchAnalyticsImpl,
    val omega: OmegaStateTransitioner,
    val digitalScaleApi: DigitalScaleApiImpl,
    val transformer: ItemSearchTransformerImpl,
    val composeRoulette: ItemAddComposeMigrationRouletteImpl,
    factory: ISViewModelFactory<NetworkConnectivityBannerVM>,
) : MviVM<ItemSearchEvent, ItemSearchResult, ItemSearchViewState, ItemSearchEffect>(
    ItemSearchViewState()
) {
    /**
     * Created on first access, which happens in observeNetworkConnectivity, so no banner view
     * model exists until the first screen load event.
     */
    private val networkConnectivityBannerVM by lazy {
        factory.create(NetworkConnectivityBannerVM::class.java)
    }

    /**
     * Splits the event stream by type into separate pipelines and merges their results. Pipelines
     * that need current data read it from viewState rather than keeping their own copy.
     */
    override fun eventToResults(events: Observable<ItemSearchEvent>): Observable<ItemSearchResult> {
        // switchMap means a repeated screen load event drops any load still in flight and starts
        // over.
        val initialResultMap = events.ofType(ItemSearchEvent.ScreenLoadEvent::class.java).switchMap {
            screenLoadResult(it)
        }

        // withLatestFrom pairs each click with the most recent view state; in RxJava, clicks that
        // arrive before viewState has emitted anything are dropped.
        val itemClickMap = events.ofType(ItemSearchEvent.ItemClickEvent::class.java)
            .withLatestFrom(viewState) { itemClickEvent, screenState ->
                return@withLatestFrom Pair(itemClickEvent, screenState)
            }.flatMap {
                itemClickResult(event = it.first, state = it.second)
            }

        // Only the state matters here, so the event itself is discarded when combining.
        val addItemMap = events.ofType(ItemSearchEvent.ClickAddItemManuallyEvent::class.java)
            .withLatestFrom(viewState) { _, screenState ->
                return@withLatestFrom screenState
            }.flatMap {
                addItemManuallyResult(state = it)
            }

        // A keyword is emitted once 500 ms pass after the last change, timed on the computation
        // scheduler. switchMap then cancels a search still running for an older keyword, so a
        // stale response cannot overwrite newer results. viewState.take(1) reads the state once
        // per keyword instead of staying subscribed. For example, typing a, b, c within 500 ms
        // causes one search for "abc".
        val keywordChangeResult =
            events.ofType(ItemSearchEvent.KeywordChangeEvent::class.java).debounce(
                    500L,
                    TimeUnit.MILLISECONDS,
                    schedulerProvider.computation()
                )
                .switchMap { event ->
                    viewState.take(1)
                        .flatMap { state ->
                            keywordChangeResult(event = event, state = state)
                        }
                }

        // Scanning instead never touches state; the reducer returns the previous state and
        // resultToEffect turns this result into an exit carrying no throwable.
        val scanItemResult = events.ofType(ItemSearchEvent.ScanItemClickEvent::class.java)
            .map {
                ItemSearchResult.ScanItemResult()
            }

        // Forwards activity results together with the current order item, so the resulting effect
        // can carry that item's id.
        val onActivityResultEvent = events.ofType(ItemSearchEvent.OnActivityResultEvent::class.java)
            .withLatestFrom(viewState) { result, state ->
                return@withLatestFrom Pair(result, state)
            }
            .flatMap {
                val (event, viewState) = it
                Observable.just(
                    ItemSearchResult.OnActivityResultResult(
                        requestCode = event.requestCode,
                        resultCode = event.resultCode,
                        data = event.data,
                        orderItem = viewState.orderItem
                    )
                )
            }

        // Once a shared photo is done and no search is loading, the item is added manually.
        val addItemResult = events.ofType(ItemSearchEvent.OnSharePhotoFinished::class.java)
            .switchMap {
                // take(1) ends the wait after one emission, and the keyword and order item come
                // from that same non-loading state. A newer OnSharePhotoFinished event replaces a
                // wait that is still pending.
                viewState.filter { !it.isLoading }.take(1)
                    .flatMap { viewState ->
                        Observable.just(
                            ItemSearchResult.AddItemResult(
                                viewState.orderItem,
                                viewState.keyword
                            )
                        )
                    }
            }

        // Dismissing reuses the Error result with a null throwable, so the reducer stops loading
        // and clears error; with compose UI on, it also empties items.
        val dismissError = events.ofType(ItemSearchEvent.DismissError::class.java).map {
            ItemSearchResult.Error(null)
        }

        // take(1) starts connectivity observation only once per view model, unlike the load
        // pipeline above, which reruns on every screen load event.
        val observeNetworkConnection = events.ofType(ItemSearchEvent.ScreenLoadEvent::class.java)
            .take(1)
            .flatMap { observeNetworkConnectivity(it) }

        // All pipelines are interleaved, so results arrive in the order their pipelines emit, not
        // the order of the source events.
        return Observable.mergeArray(
            initialResultMap,
            itemClickMap,
            addItemMap,
            keywordChangeResult,
            scanItemResult,
            onActivityResultEvent,
            addItemResult,
            dismissError,
            observeNetworkConnection
        )
    }

    /**
     * Each result maps to a new state. Every branch that changes fields passes the copy through
     * attachUiState, so the compose specs match the new values. Loading empties items and stores
     * the new keyword, so a fresh search shows placeholders instead of old rows. Results that only
     * trigger effects return the previous state unchanged.
     */
    override fun updateStateWithResult(
        previousState: ItemSearchViewState,
        result: ItemSearchResult
    ): ItemSearchViewState = when (result) {
        is ItemSearchResult.InitialScreenLoaded -> attachUiState(
            previousState.copy(
                isLoading = false,
                emptyView = true,
                warehouseLocationLocale = result.warehouseLocationLocale,
                orderItem = result.orderItem,
                isAlcoholAllowed = result.isAlcoholAllowed,
                showDigitalScalesExperience = result.showDigitalScalesExperience,
                isPluValidationEnabled = result.isPluValidationEnabled,
                allowDeliveryManualEntry = result.allowDeliveryManualEntry,
            )
        )
        is ItemSearchResult.EmptyKeywordResult -> attachUiState(
            previousState.copy(
                isLoading = false,
                emptyView = true,
                keyword = "",
            )
        )
        is ItemSearchResult.SearchSuccessResult -> attachUiState(
            previousState.copy(
                isLoading = false,
                emptyView = false,
                keyword = result.keyword,
                items = result.items,
            )
        )
        is ItemSearchResult.Loading -> attachUiState(
            previousState.copy(
                isLoading = true,
                emptyView = false,
                keyword = result.keyword,
                items = emptyList()
            )
        )
        is ItemSearchResult.Effect -> previousState
        is ItemSearchResult.AddItemResult -> previousState
        is ItemSearchResult.InitialLoadFailed -> previousState
        is ItemSearchResult.OnActivityResultResult -> previousState
        is ItemSearchResult.ScanItemResult -> previousState
        is ItemSearchResult.ScanUpcResult -> previousState
        is ItemSearchResult.Error -> attachUiState(
            previousState.copy(
                isLoading = false,
                items = if (composeRoulette.useComposeUI()) emptyList() else previousState.items,
                error = result.throwable
            )
        )
        is ItemSearchResult.NetworkStateUpdated -> {
            // Only the banner spec changes; rebuilding the UI state copies it into uiState as
            // well.
            attachUiState(
                previousState.copy(
                    networkBannerSpec = result.bannerSpec
                )
            )
        }
    }

    /**
     * Each result maps to zero or one effect through resultToEffect. Every inner stream is a just
     * or empty, so effects keep the order of their results.
     */
    override fun resultsToEffects(sharedResults: Observable<ItemSearchResult>): Observable<ItemSearchEffect> {
        return sharedResults.flatMap { result ->
            resultToEffect(result)
        }
    }

    /**
     * Builds the compose uiState from the plain state fields. With the compose migration flag off,
     * the state passes through untouched and uiState keeps whatever value it already had.
     */
    fun attachUiState(state: ItemSearchViewState): ItemSearchViewState {
        if (!composeRoulette.useComposeUI()) {
            return state
        }
        // Callbacks in the specs send events back through processInput, so taps on rows, buttons
        // and the error action feed the same event pipelines.
        val onEvent = ::processInput
        // Whether an order item was loaded decides between the replacement wording and the plain
        // add-item wording below.
        val pickedUpOrder = state.orderItem != null
        val keyword = state.keyword
        val error = state.error
        val items = state.items
        val isLoading = state.isLoading
        // No results shows when a finished search with a keyword returned nothing, or whenever an
        // error is set. Example: isLoading false, items empty and keyword "milk" gives true. With
        // a non-null error it is true even while loading.
        val showNoResults = (!isLoading && items.isEmpty() && keyword.isNotEmpty()) || error != null
        val emptyView = state.emptyView
        // The manual-add footer row appears only alongside real results: not while loading, not in
        // the empty view and not with the no-results view.
        val showFooterView = !isLoading && !emptyView && !showNoResults

        // The search bar always shows the current keyword and is given a 300 ms autofocus delay.
        val searchBarSpec = SearchBarSpec.Input(
            searchHint = SearchHint.Single(
                hint = ResourceText(R.string.itemSearch_searchbox_hint)
            ),
            startSlot = SearchSlot.Icon(Icons.Search),
            value = TextFieldValue(text = keyword),
            autofocusDelay = 300.milliseconds
        )

        // Three placeholder rows keyed 0 to 2 stand in while loading. Real rows are built only
        // with no error and outside the empty view; otherwise itemSpecs is null.
        val itemSpecs = if (isLoading) {
            List(3) { index ->
                FulfillmentItemSpec(
                    leading = FulfillmentItemSpec.LeadingOption(
                        ItemPlaceholderSpec(),
                        FulfillmentItemSpec.ImageSize.MEDIUM,
                        null
                    ),
                    title = LoadingRichText,
                    subtitle = LoadingRichText,
                    key = index
                )
            }
        } else if (error == null && !emptyView) {
            // Each row click sends an ItemClickEvent for that item, and the row is built with the
            // transformer's currencyUtil.
            items.map { item ->
                item.toFulfillmentItemSpec(
                    util = transformer.currencyUtil,
                    size = FulfillmentItemSpec.ImageSize.SMALL,
                    onClick = { onEvent(ItemSearchEvent.ItemClickEvent(item)) },
                    extra = item.id
                )
            }
        } else null

        // The empty view takes priority over no results. Right after the initial load, the
        // scan-instead prompt shows even if an error is also set.
        val emptyState = if (emptyView) {
            ItemSearchUiState.ItemSearchEmptyState(
                emptyStateSpec = EmptyStateSpec(
                    title = ResourceText(R.string.itemSearch_emptyView_title),
                    description = ResourceText(R.string.itemSearch_emptyView_subtitle),
                    image = ResourceImage(R.drawable.item_search_plu_code),
                    action = EmptyStateSpec.Action(
                        text = ResourceText(R.string.itemSearch_scan_item_instead),
                        onClick = { onEvent(ItemSearchEvent.ScanItemClickEvent()) }
                    )
                ),
                footerButtonSpec = null
            )
        } else if (showNoResults) {
            // The same label is used whether the action ends up inside the empty state or as a
            // footer button.
            val actionText = if (pickedUpOrder) {
                ResourceText(R.string.itemSearch_add_replacement_manually)
            } else {
                ResourceText(R.string.itemSearch_add_item_manually)
            }
            // Manual entry shows in at most one place. It becomes a secondary footer button when
            // useButtonForFooterAction is set, and the empty state action otherwise. If
            // allowDeliveryManualEntry is false, it appears in neither place.
            val showFooterAsButton = state.useButtonForFooterAction
            val showActionOnEmptyState =
                state.allowDeliveryManualEntry && !showFooterAsButton
            // Title and description resources come from state, and the title is formatted with the
            // keyword as its only argument.
            val noResultsViewState = state.noResultsViewState
            ItemSearchUiState.ItemSearchEmptyState(
                emptyStateSpec = EmptyStateSpec(
                    title = ResourceTextWithFormatArgs(
                        resource = noResultsViewState.title,
                        formatArgs = listOf(keyword)
                    ),
                    description = ResourceText(noResultsViewState.description),
                    action = if (showActionOnEmptyState) {
                        EmptyStateSpec.Action(
                            text = actionText,
                            onClick = { onEvent(ItemSearchEvent.ClickAddItemManuallyEvent()) }
                        )
                    } else null
                ),
                footerButtonSpec = if (showFooterAsButton && state.allowDeliveryManualEntry) {
                    ButtonSpec(
                        text = actionText,
                        type = ButtonType.Secondary,
                        onClick = { onEvent(ItemSearchEvent.ClickAddItemManuallyEvent()) }
                    )
                } else null
            )
        } else {
            null
        }

        // The locale banner needs hasQuebecEnabled, a finished load in the empty view, a warehouse
        // locale and a display language derived from it. If any of these is missing, the banner is
        // null.
        val contentRowSpec = if (transformer.inStoreRoulette.hasQuebecEnabled() && !isLoading && emptyView) {
            state.warehouseLocationLocale
                ?.let { getDisplayLanguage(it) }
                ?.let { displayLanguage ->
                    ContentRowSpec {
                        leading {
                            label = richLabel {
                                text =
                                ResourceTextWithFormatArgs(
                                    R.string.itemSearch_locale_banner,
                                    listOf(displayLanguage)
                                )
                            }
                        }
                    }
                }
        } else null

        // configureFooter fills a fresh builder; the label and click are then built explicitly,
        // with the label given a gray color and a link text style. The label is always set inside
        // configureFooter.
        val actionRowSpec = if (showFooterView) {
            val configureFooter: ActionOnlyRowSpecBuilder.() -> Unit = {
                label = richLabel {
                    text = ResourceText(R.string.pickingNotRightItem_footerActionText)
                }
                onClick = onClick {
                    onEvent(ItemSearchEvent.ClickAddItemManuallyEvent())
                }
            }
            val builder = ActionOnlyRowSpecBuilder()
            builder.configureFooter()
            val label = builder.label?.build(ColorSpec.SystemGrayscale80, TextStyleSpec.BodyLink)
                ?: throw IllegalStateException("label is required")
            ActionOnlyRowSpec(label, builder.onClick.build(), builder.alignment)
        } else null

        // All specs go into one Content, and onEvent is passed along as well, so the screen can
        // raise events through the same input.
        val content = ItemSearchUiState.Content(
            searchBarSpec = searchBarSpec,
            items = itemSpecs,
            addItemManuallySpec = actionRowSpec,
            emptyStateSpec = emptyState,
            localeBannerSpec = contentRowSpec,
            onEvent = onEvent
        )
        // An error spec exists only while error is set, and its primary action sends DismissError.
        val errorSpec = error?.toErrorSpec(
            onPrimaryAction = { onEvent(ItemSearchEvent.DismissError) }
        )
        // Only uiState is replaced. The network banner spec is copied from state, so both places
        // hold the same value.
        return state.copy(
            uiState = ItemSearchUiState(
                content = content,
                errorContentSpec = errorSpec,
                networkBannerSpec = state.networkBannerSpec
            )
        )
    }

    /**
     * Waits for the first picking-state emission from omega and the order item for orderItemId.
     * defaultIfEmpty turns the Maybe into a Single that emits an empty optional when no item is
     * found. The zip therefore still produces a result, with a null orderItem, instead of an
     * error.
     */
    private fun screenLoadResult(event: ItemSearchEvent.ScreenLoadEvent): Observable<ItemSearchResult> {
        val maybeisItem = orderItemsRepo.orderItemMaybe(orderItemId)
            .map { item ->
                ISOptional(item)
            }
            .defaultIfEmpty(ISOptional(null))

        return Single.zip(
            omega.stateRpcData<GetScreenDetailsResponse>().firstOrError(),
            maybeisItem,
            { pickingState, isOrderItemNullable ->
                val analyticsCommonProperties = pickingState.analyticsProperties(deliveryId)
                // Sets the shared analytics properties as a side effect before the result is
                // built, so later tracking in this view model carries them. Map plus lets the item
                // keys override same-named picking-state keys. Both delivery_id and
                // order_delivery_id get the item's orderDeliveryId, and with no order item only
                // the picking-state keys remain.
                analytics.batchAnalyticsProperties = analyticsCommonProperties +
                    buildMap<String, Any> {
                        isOrderItemNullable.value?.let { isOrderItem ->
                            put("shopper_order_item_id", isOrderItem.id)
                            put("order_item_id", isOrderItem.orderItemId)
                            put("delivery_id", isOrderItem.orderDeliveryId)
                            put("order_delivery_id", isOrderItem.orderDeliveryId)
                        }
                    }

                // first throws if no delivery matches deliveryId. The exception is raised inside
                // the zip function, so it takes the error path, which asLce maps to
                // InitialLoadFailed and resultToEffect turns into an exit.
                pickingState.picking_order_deliveries.first {
                    it.order_delivery_id == deliveryId
                }.let { delivery ->
                    val pickingOptions = delivery.picking_options
                    // Missing picking options count as false for alcohol, digital scales, manual
                    // entry and PLU validation.
                    val isAlcoholAllowed = pickingOptions?.is_alcohol_allowed ?: false
                    // Manual entry needs both the route flag and can_add_to_order equal to true.
                    // For example, a true route flag with a null can_add_to_order gives false.
                    ItemSearchResult.InitialScreenLoaded(
                        warehouseLocationLocale = pickingState.warehouse_data?.locale,
                        orderItem = isOrderItemNullable.value,
                        isAlcoholAllowed = isAlcoholAllowed,
                        showDigitalScalesExperience = pickingOptions?.has_digital_scales_experience == true,
                        allowDeliveryManualEntry = (
                            allowDeliveryManualEntryFromRoute &&
                                (pickingOptions?.add_to_order_options?.can_add_to_order == true)
                            ),
                        isPluValidationEnabled = pickingOptions?.plu_validation_options?.order_plu_validation_eligible == true
                    )
                }
            }
        ).asLce(
            loading = ItemSearchResult.Loading(""),
            error = {
                ItemSearchResult.InitialLoadFailed(it)
            },
            content = { it }
        )
    }

    /**
     * Tracks the manual-entry selection with the current keyword, then emits the result that
     * resultToEffect turns into AddItemManually with the keyword and order item id.
     */
    private fun addItemManuallyResult(state: ItemSearchViewState): Observable<ItemSearchResult> {
        analytics.analyticsApi.track(
            analytics.buildItemSearchEvent(
                "item_search.replacement_search",
                "batch.picking.item_replacement_search.manual_entry_selected",
                hashMapOf(
                    "property_name" to "search_term",
                    "property_value" to state.keyword
                )
            )
        )
        return Observable.just(
            ItemSearchResult.AddItemResult(
                orderItem = state.orderItem,
                keyword = state.keyword
            )
        )
    }

    private fun itemClickResult(
        event: ItemSearchEvent.ItemClickEvent,
        state: ItemSearchViewState
    ): Observable<ItemSearchResult> {
        // Tracking happens before the branch is chosen, so every click is logged whichever outcome
        // follows.
        analytics.analyticsApi.track(
            analytics.buildItemSearchEvent(
                eventType = "item_search.replacement_search_search_found",
                eventGroup = "batch.picking.item_replacement_search.search_found",
                properties = hashMapOf(
                    "substitute_item_id" to event.item.id,
                    "property_name" to "search_term",
                    "property_value" to state.keyword
                )
            )
        )
        val item = event.item
        // Branches are checked in order: return mode first, then PLU validation, then scanning,
        // and only then a direct replacement. For example, an item needing PLU validation in
        // RETURN_ITEM mode is returned without going to verification.
        val result = when {
            returnMode == ItemSearchReturnMode.RETURN_ITEM -> {
                ItemSearchResult.Effect(ItemSearchEffect.ReturnItem(item))
            }
            // Needs both the flag stored at screen load and the item's own needPluValidation.
            state.isPluValidationEnabled && item.needPluValidation -> {
                ItemSearchResult.Effect(
                    effect = ItemSearchEffect.Navigate(
                        PluVerifyRoute(
                            batchId = batchId.value,
                            deliveryId = deliveryId,
                            orderItemId = orderItemId,
                            item = item
                        )
                    )
                )
            }
            // A scan is required when the digital scale api allows it for this item with the
            // loaded experience flag, or when the item itself has shouldScan set.
            digitalScaleApi.canUseDigitalScan(state.showDigitalScalesExperience, item) ||
                item.shouldScan -> ItemSearchResult.ScanUpcResult(
                item = item,
                orderItem = state.orderItem
            )
            else -> ItemSearchResult.Effect(
                effect = ItemSearchEffect.ReplaceItem(
                    item = item,
                    orderItemId = state.orderItem?.id
                )
            )
        }
        return Observable.just(result)
    }

    private fun keywordChangeResult(
        event: ItemSearchEvent.KeywordChangeEvent,
        state: ItemSearchViewState
    ): Observable<ItemSearchResult> {
        val keyword = event.keyword
        val length = keyword.length
        // Keywords shorter than three characters skip the network and reset to the empty view; for
        // example "ab" resets, while "abc" searches.
        if (length < 3) {
            return Observable.just(ItemSearchResult.EmptyKeywordResult())
        }
        val batchId = this.batchId.value

        // Numeric keywords are also passed as the code
        val code = if (StringExt.isNumeric(keyword)) keyword else null

        // Subscription and timeout both use the io scheduler, so the request runs off the calling
        // thread and fails with a timeout error after 12 seconds without a response.
        val ioScheduler = schedulerProvider.io()
        val searchResult = searchItemApi.fetchSearchItem(
            searchTerm = keyword,
            batchId = batchId,
            deliveryId = deliveryId,
            isAlcoholAllowed = state.isAlcoholAllowed,
            orderItem = state.orderItem,
            searchIntent = searchIntent,
            code = code,
            expectedItemId = null,
            warehouseLocationLocale = state.warehouseLocationLocale
        ).timeout(12L, TimeUnit.SECONDS, ioScheduler).subscribeOn(ioScheduler).toObservable().map {
            // The keyword comes from the event, so the stored keyword always matches the search
            // that produced these items.
            ItemSearchResult.SearchSuccessResult(
                keyword = event.keyword,
                items = it.items
            )
        }
        // Loading goes out first, so the view empties items and shows placeholders; concatArray
        // subscribes to the search only after that. Any failure, timeout included, is tracked as
        // no result and turned into an Error result. The inner stream then completes, so the
        // failure never reaches or ends the keyword pipeline.
        return Observable.concatArray(Observable.just(ItemSearchResult.Loading(keyword)), searchResult).onErrorReturn {
            analytics.analyticsApi.track(
                analytics.buildItemSearchEvent(
                    eventType = "item_search.no_result",
                    eventGroup = "client.item_search_no_results",
                    properties = hashMapOf(
                        "property_name" to "search_term",
                        "property_value" to event.keyword
                    )
                )
            )
            ItemSearchResult.Error(it)
        }
    }

    /**
     * Starts the banner view model's connectivity observation with this batch and a fixed
     * analytics screen name, then maps each of its view states to a banner update.
     */
    private fun observeNetworkConnectivity(event: ItemSearchEvent.ScreenLoadEvent): Observable<ItemSearchResult> {
        networkConnectivityBannerVM.processInput(
            NetworkConnectivityEvent.ObserverNetworkConnectivity(
                bannerConfig = NetworkConnectivityBannerConfig(
                    batchId = batchId.value,
                    analytics = Analytics("ItemSearchActivity")
                )
            )
        )
        // This stream stays subscribed while the merged pipeline is, so later connectivity changes
        // keep updating the banner.
        return networkConnectivityBannerVM.viewState
            .map {
                ItemSearchResult.NetworkStateUpdated(it.bannerSpec)
            }
    }

    /**
     * Only results that need a one-time action map to an effect; results that just change state
     * map to empty. InitialLoadFailed and ScanItemResult both exit the screen, the first with its
     * throwable and the second with null.
     */
    private fun resultToEffect(result: ItemSearchResult): Observable<ItemSearchEffect> = when (result) {
        is ItemSearchResult.InitialScreenLoaded -> Observable.just(
            ItemSearchEffect.InitialScreenLoaded(
                result.orderItem?.id
            )
        )
        is ItemSearchResult.Effect -> Observable.just(result.effect)

        is ItemSearchResult.InitialLoadFailed -> Observable.just(
            ItemSearchEffect.Exit(
                result.throwable
            )
        )
        is ItemSearchResult.AddItemResult -> Observable.just(
            ItemSearchEffect.AddItemManually(
                result.keyword,
                result.orderItem?.id
            )
        )
        is ItemSearchResult.ScanItemResult -> Observable.just(ItemSearchEffect.Exit(null))
        is ItemSearchResult.OnActivityResultResult -> Observable.just(
            ItemSearchEffect.OnActivityResultEffect(
                result.requestCode,
                result.resultCode,
                result.data,
                result.orderItem?.id
            )
        )
        is ItemSearchResult.ScanUpcResult -> Observable.just(
            ItemSearchEffect.ScanUpc(result.item, result.orderItem?.id)
        )
        is ItemSearchResult.SearchSuccessResult,
        is ItemSearchResult.Loading,
        is ItemSearchResult.EmptyKeywordResult,
        is ItemSearchResult.Error,
        is ItemSearchResult.NetworkStateUpdated -> Observable.empty()
    }
}
