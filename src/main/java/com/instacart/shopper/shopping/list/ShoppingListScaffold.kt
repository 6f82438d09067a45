/*
 * Builds the shopping list screen in Compose from the list, navigation, network, pick-to-light and
 * training states. ShoppingListScaffold hands ShopperScaffold a top bar title, a bottom bar,
 * loading and error specs and a single modal sheet delegate, then stacks the network banner, a
 * no-connection message, delivery filter pills, tabs and the list body in a column. User actions
 * go back through the callbacks: most reach eventConsumer as ShoppingListEvent, while network and
 * pick-to-light taps use their own consumers. DeliveryFilters and ShoppingListNetworkBanner are
 * helpers for that column, and ServerSync draws a synced-count row for one list section.
 */
package com.instacart.shopper.shopping.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.SectionDivider
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.specs.PillSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_flows_navigation_corepublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.network.connectivity.banner.AnimatedNetworkConnectivityBanner
import com.instacart.shopper.network.connectivity.banner.BannerSpec
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityEvent
import com.instacart.shopper.network.connectivity.banner.NetworkConnectivityState
import com.instacart.shopper.picking.flows.navigation.core.NavigationViewState
import com.instacart.shopper.picking.p2l.PickToLightEvent
import com.instacart.shopper.picking.p2l.PickToLightViewState
import com.instacart.shopper.picking.training.TrainingViewState
import com.instacart.shopper.picking.utils.orderDeliveries
import com.instacart.shopper.picking.utils.R as PickingUtilsR
import com.instacart.shopper.shopping.list.impl.R
import com.instacart.shopper.shopping.list.views.PillsContainer
import com.instacart.shopper.shopping.list.views.ShopperListTabs
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.shopper.toolbar.compose.toTrailingActionSpec

/**
 * Recomposes whenever any passed state changes. viewState drives the title, loading, error, toast
 * and body, and the other states feed the banners, sheets and alert.
 */
@Composable
fun ShoppingListScaffold(
    viewState: ShoppingListState,
    topNavViewState: TopNavViewState,
    pickingFlowNavigationViewState: NavigationViewState,
    shoppingListUIMode: ShoppingListUIMode,
    networkConnectivityState: NetworkConnectivityState?,
    pickToLightState: PickToLightViewState,
    currencyUtil: CurrencyUtil,
    networkConnectivityConsumer: (NetworkConnectivityEvent) -> Unit,
    pickToLightConsumer: (PickToLightEvent) -> Unit,
    eventConsumer: (ShoppingListEvent) -> Unit,
    trainingViewState: TrainingViewState,
    useSkeletonLoading: Boolean = false,
) {

    // One pinned scroll behavior feeds both the nested-scroll modifier and the top bar's
    // customScrim, so the two follow the same scroll state.
    val scrollBehavior = TopNavigationScrollBehavior.pinned()
    val resources = LocalResources.current
    val scaffoldModifier = Modifier.nestedScroll(scrollBehavior)

    // With skeleton loading the scaffold's own loading spec stays off and the Crossfade below
    // shows the loading body instead. Otherwise the scaffold loader follows viewState.isLoading.
    val loadingSpec = if (useSkeletonLoading) false.toLoadingSpec() else viewState.isLoading.toLoadingSpec()
    // An error spec exists only while viewState.throwable is non-null. Its dismiss action sends
    // DismissError. The lambda is remembered per eventConsumer, so a recomposition with the same
    // consumer reuses the same instance.
    val loadingErrorSpec = viewState.throwable?.toErrorSpec(
        remember(eventConsumer) {
            {
                eventConsumer(ShoppingListEvent.DismissError())
            }
        },
    )
    // Only one sheet can be shown, picked in this order: the network connectivity sheet, then the
    // training sheet, then the list's own modal sheet.
    val modalDelegate = networkConnectivityState?.sheetDelegate
        ?: trainingViewState.sheetDelegate
        ?: viewState.modalSheetDelegate

    val bigBatchDelegate = pickingFlowNavigationViewState.sheetDelegate
    // The picking-flow navigation sheet is used only when no host sheet exists. If both are set,
    // an error is logged and the host sheet wins at the assignment below.
    if (modalDelegate != null && bigBatchDelegate != null) {
        val team: Team? = Codeowner_sharedshopper_picking_flows_navigation_corepublic.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.tag("UnfoundFlow").e("Both host screen sheet delegate and unfound flow sheet delegate are non-null, using host screen delegate")
    }
    val flowDelegate = modalDelegate ?: bigBatchDelegate

    ShopperScaffold(
        modifier = scaffoldModifier,
        topBar = {
            val flowOrderDeliveries = viewState.batch?.orderDeliveries(viewState.currentPickingDeliveryIds)
            val text = flowOrderDeliveries?.let {
                // For example, one delivery for a customer with first name "Ann" gives the
                // customer's-order string with "Ann", while three deliveries give the
                // number-of-orders string with 3. A null batch leaves the text null, which becomes
                // an empty title.
                if (it.size == 1) {
                    // A null or blank first name falls back to the generic customer string.
                    val customerString = it[0].user?.firstName?.run {
                        if (isBlank()) null else this
                    } ?: resources.getString(PickingUtilsR.string.sl_customer)
                    resources.getString(PickingUtilsR.string.sl_customer_s_order, customerString)
                } else {
                    resources.getString(PickingUtilsR.string.sl_num_orders, it.size)
                }
            }
            TopNavigationDefault(
                title = text.orEmpty().toTextSpec(),
                navigationIcon = backIcon(null),
                actions = topNavViewState.clickableIconSpec.toTrailingActionSpec(),
                customScrim = scrollBehavior,
            )
        },
        loadingSpec = loadingSpec,
        errorContentSpec = loadingErrorSpec,
        bottomBar = {
            AnimatedVisibility(
                visible = !viewState.isLoading,
            ) {
                // The bottom bar is hidden while the list is loading and animates in once loading
                // ends.
                with(ShoppingListScaffoldContent(viewState, eventConsumer)) { Content() }
            }
        },
        toastEffectSpec = viewState.toastEffectSpec,
        modalSheetDelegate = flowDelegate,
        edgeToEdgeSpec = EdgeToEdgeSpec(),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ShoppingListNetworkBanner(networkConnectivityState, viewState.isBackendIssueMessageVisible, eventConsumer)

            if (viewState.isNoConnectionMessageVisible) {
                // Shown only while the state flags no connection. Tapping the chevron emits
                // NoNetworkChevronClicked.
                ServiceMessage(
                    spec = ServiceMessageSpec(
                        colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
                        title = stringResource(R.string.no_connection_message),
                        icon = ServiceMessageSpec.Icon.Chevron,
                        onClick = remember(networkConnectivityConsumer) {
                            {
                                // The tap goes to the network connectivity consumer, not the
                                // shopping list event consumer.
                                networkConnectivityConsumer(NetworkConnectivityEvent.NoNetworkChevronClicked())
                            }
                        },
                    ),
                )
            }

            // A null filter list becomes empty, so no pills are drawn.
            DeliveryFilters(
                selectedFilter = viewState.selectedDeliveryFilter,
                filtersList = viewState.deliveryFilters.orEmpty(),
                eventConsumer,
            )

            ShopperListTabs(
                shoppingListUIMode = shoppingListUIMode,
                pickingItems = viewState.pickingItems,
                selectedTab = viewState.selectedTab,
                eventConsumer = eventConsumer,
            )

            // The target is true only while skeleton loading is on and the list is loading.
            // Content receives that flag and fades between the skeleton and the real list.
            Crossfade(
                targetState = useSkeletonLoading && viewState.isLoading,
            ) {
                ShoppingListScaffoldBodyContent(
                    viewState,
                    pickToLightState,
                    currencyUtil,
                    eventConsumer,
                    pickToLightConsumer,
                ).Content(it)
            }
        }
        // The alert is placed in the scaffold content after the column and is drawn only when
        // topNavViewState carries an alert spec.
        topNavViewState.alertSpec?.let { Alert(it) }
    }
}

@Composable
internal fun DeliveryFilters(
    selectedFilter: DeliveryFilter?,
    filtersList: List<DeliveryFilter>,
    onComposeEvent: (ShoppingListEvent) -> Unit,
) {
    // Pills appear only when at least two customer filters exist. With zero or one customer, the
    // row is omitted even if an all-orders filter is present.
    if (filtersList.filterIsInstance<DeliveryFilter.CustomerFilter>().size > 1) {
        val filters = filtersList.map { filter ->
            val isAllOrders = filter is DeliveryFilter.AllOrdersFilter

            // Pills keep the list's order. A customer pill shows the icon for its batchRank, or
            // none if batchRank is null, and the all-orders pill never has an icon.
            PillSpec(
                label = when (filter) {
                    is DeliveryFilter.AllOrdersFilter -> ResourceText(R.string.all_orders)
                    is DeliveryFilter.CustomerFilter -> filter.customerFirstName.toTextSpec()
                },
                onClick = remember(onComposeEvent, filter) {
                    {
                        // The click lambda is remembered per consumer and filter, so each pill
                        // keeps a stable handler across recompositions.
                        onComposeEvent(ShoppingListEvent.SelectDeliveryFilter(filter))
                    }
                },
                selected = filter == selectedFilter,
                leadingIcon = if (isAllOrders) null else {
                    when (filter) {
                        is DeliveryFilter.AllOrdersFilter -> null
                        is DeliveryFilter.CustomerFilter -> filter.batchRank?.identifierIconsId()
                    }
                },
            )
        }

        PillsContainer(
            pills = filters,
        )
    }
}

/**
 * Shows how many items of the given list are synced with the server while some are still pending.
 */
@Composable
internal fun ServerSync(
    items: PickingListItems,
    state: PickingListState,
) {
    if (state == PickingListState.TODO) return
    val pickingListItems = items.items[state] ?: return
    val itemCount = pickingListItems.itemCount
    // For example, 10 items with 3 pending give syncedCount 7, which draws a 7-of-10 row followed
    // by a divider.
    val syncedCount = itemCount - pickingListItems.pendingServerSynch
    // The row is skipped for an empty section, when nothing is pending (synced equals the count),
    // and when the pending count exceeds the item count (synced is negative).
    if (itemCount > 0 && syncedCount >= 0 && syncedCount < itemCount) {
        ServerSynchComposeView(syncedCount, itemCount)
        SectionDivider()
    }
}

@Composable
internal fun ShoppingListNetworkBanner(
    bannerSpec: NetworkConnectivityState?,
    showBackendError: Boolean,
    onComposeEvent: (ShoppingListEvent) -> Unit,
) {
    // Nothing is drawn when there is no connectivity state.
    bannerSpec?.run {
        // When a backend issue is flagged, a copy of the state gets a detrimental banner with the
        // sync-failed message, and its retry sends DismissError. Otherwise the state is shown
        // unchanged.
        val spec = if (showBackendError) copy(
            bannerSpec = BannerSpec.CustomDetrimentalBannerSpec(
                messageRes = R.string.sync_failed_due_to_backend_title,
                retry = remember(onComposeEvent) {
                    {
                        onComposeEvent(ShoppingListEvent.DismissError())
                    }
                },
            ),
        ) else this
        AnimatedNetworkConnectivityBanner(spec)
    }
}
