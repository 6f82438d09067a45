/*
 * Turns connectivity changes and taps on the banner and Wi-Fi sheet into banner state, an optional
 * retailer Wi-Fi half-sheet and one-off connect effects. eventToResults merges one stream per
 * event type into results. updateStateWithResult folds those results into
 * NetworkConnectivityState, and resultsToEffects passes only Effect results on. Omega meta and
 * screen RPC data decide whether the sheet or a direct connect is offered, and the batch repo
 * records when the sheet's education was seen. Banner and sheet callbacks send new events back
 * through processInput, so each tap re-enters the same pipeline; analytics are tracked as side
 * effects inside the streams.
 */
package com.instacart.shopper.network.connectivity.banner

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.analytics.structured.StructuredEventRetailerWifiBackOnline
import com.instacart.shopper.analytics.structured.StructuredEventRetailerWifiHalfSheetActionTapped
import com.instacart.shopper.analytics.structured.StructuredEventRetailerWifiHalfSheetDismissed
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.log.Codeowner_sharedshopper_network_connectivity_bannerpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWifiSetting
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.connectivity.tracking.ConnectivityObserverImpl
import com.instacart.shopper.picking.connectivity.tracking.ConnectivityStatus
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Starts from a default NetworkConnectivityState. The constructor batchId is used for batch repo
 * reads and writes, while bannerConfig.batchId from the observe command only feeds analytics
 * properties.
 */
public class NetworkConnectivityBannerVM(
    private val batchId: BatchId,
    private val connectivityObserver: ConnectivityObserverImpl,
    private val analyticsApi: AnalyticsApi,
    private val omega: OmegaStateTransitioner,
    private val retailerWifiAnalytics: RetailerWifiAnalytics,
    private val batchRepo: ISBatchRepoApi,
) : MviVM<NetworkConnectivityEvent, NetworkConnectivityResult, NetworkConnectivityState, NetworkConnectivityEffect>(
    NetworkConnectivityState()
) {

    /**
     * Each branch handles one event type, and its operator sets its concurrency. concatMap queues
     * a second observe command until the first connectivity stream ends. switchMap drops in-flight
     * work when the same event repeats. flatMap lets overlapping ConnectingWifi taps each run to
     * completion.
     */
    override fun eventToResults(events: Observable<NetworkConnectivityEvent>): Observable<NetworkConnectivityResult> {
        // mergeArray interleaves results from all branches as they arrive, so there is no ordering
        // between branches, only within each one.
        return Observable.mergeArray(
            events.ofType(NetworkConnectivityEvent.ObserverNetworkConnectivity::class.java)
                .concatMap { command ->
                    connectivityObserver.observeConnectionAvailability()
                        .withLatestFrom(viewState) { connectivity: ConnectivityStatus, state: NetworkConnectivityState ->
                            connectivity to state
                        }
                        .switchMap { (status, state) ->
                            val isActiveWifiErrorVisible = state.bannerSpec is BannerSpec.NoConnection ||
                                state.bannerSpec is BannerSpec.ConnectingWifi
                            // The status is paired with the latest view state through
                            // withLatestFrom, which drops connectivity values that arrive before
                            // viewState has emitted. Because switchMap wraps this block, a new
                            // status cancels work still pending for the previous one, including
                            // the five-second hide timer below.
                            when (status) {
                                is ConnectivityStatus.Unavailable -> {
                                    // The command's bannerConfig supplies only analytics context
                                    // here; it does not affect which results are produced.
                                    val bannerConfig = command.bannerConfig
                                    val batchId = bannerConfig.batchId

                                    val analytics = bannerConfig.analytics
                                    // A null batchId gives an empty map, so only analytics.props
                                    // and screen_name are sent. For batch 42 this is {"batch_id":
                                    // "42"}. Later maps win on duplicate keys, so screen_name
                                    // overrides a same-named key in analytics.props, which in turn
                                    // overrides batch_id.
                                    val batchIdProps = batchId?.let { mapOf("batch_id" to it.toString()) }.orEmpty()

                                    val event = AnalyticsEvent(
                                        event = "connectivity_banner.unavailable_connection.shown",
                                        properties = batchIdProps + analytics.props + mapOf("screen_name" to analytics.screenName)
                                    )
                                    // Tracked once per Unavailable status, before the combine
                                    // below subscribes, so it is sent even if reading meta, batch
                                    // or RPC data later fails.
                                    analyticsApi.track(event)

                                    // combineLatest emits only after all three sources have
                                    // emitted. All three sources take one value each, so the
                                    // block runs once per Unavailable status.
                                    Observable.combineLatest(
                                        omega.meta<OmegaMeta>(OmegaMeta::class).take(1),
                                        batchRepo.batchStream(this@NetworkConnectivityBannerVM.batchId.value, true).take(1),
                                        omega.stateRpcData<Any>(Any::class, false)
                                            .take(1)
                                            .map {
                                                (it as? GetScreenDetailsResponse)
                                                    ?.warehouse_data
                                                    ?.wifi_confirmation_sheet != null
                                            },
                                        Function3<OmegaMeta, ISOptional<ISBatch>, Boolean, List<NetworkConnectivityResult>> { meta, batch, wifiConnectionHalfSheet ->
                                            val using = (meta as? OmegaMetaWithWifiSetting)?.wifiSetting?.name
                                            // A missing batch, null client settings or null
                                            // seenEducations all count as not seen, which leaves
                                            // the sheet eligible.
                                            val isBatchSeenWifiEducation = batch.value?.clientSettings?.seenEducations
                                                ?.contains("wifi_connection_sheet") == true
                                            // The list is flattened by flatMapIterable, so
                                            // NoNetworkConnection is reduced into state before
                                            // Modal, and the banner appears whether or not the
                                            // sheet follows.
                                            buildList<NetworkConnectivityResult> {
                                                add(
                                                    NetworkConnectivityResult.NoNetworkConnection(
                                                        ssid = using,
                                                    )
                                                )

                                                // All three conditions must hold. With ssid
                                                // "Store-5", unseen education and a configured
                                                // confirmation sheet, the sheet is added. A blank or
                                                // null ssid, a seen education or no sheet in the RPC
                                                // data leaves only the NoConnection banner.
                                                val shouldShowConnectWifiModal = using.isNotBlankNorNull() &&
                                                    !isBatchSeenWifiEducation &&
                                                    wifiConnectionHalfSheet

                                                if (shouldShowConnectWifiModal) {
                                                    // Sheet-display analytics fire inside the combiner,
                                                    // once for each sheet actually added.
                                                    retailerWifiAnalytics.halfSheetDisplayed(meta)
                                                    val wifiPassword = (meta as? OmegaMetaWithWifiSetting)?.wifiSetting?.password
                                                    add(
                                                        NetworkConnectivityResult.Modal(
                                                            sheetDelegate = WiFiConnectionSheetDelegate(
                                                                wifiName = using,
                                                                primaryAction = {
                                                                    using?.let {
                                                                        // Tapping the sheet's action feeds a ConnectingWifi
                                                                        // event carrying the retailer ssid and password back
                                                                        // into eventToResults. The null guard cannot skip
                                                                        // here because the sheet is only built with a
                                                                        // non-blank name.
                                                                        processInput(NetworkConnectivityEvent.ConnectingWifi(it, wifiPassword))
                                                                    }
                                                                },
                                                                onDismissRequest = {
                                                                    processInput(NetworkConnectivityEvent.DismissWifiConnectionModal())
                                                                }
                                                            )
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    ).flatMapIterable { it }
                                }
                                is ConnectivityStatus.Available -> {
                                    // Available yields results only while a NoConnection or
                                    // ConnectingWifi banner is in state. After BackOnLine replaces
                                    // it, further Available statuses emit nothing, so back-online
                                    // is not shown twice.
                                    if (isActiveWifiErrorVisible) {
                                        // only BackOnLine if we could see banner
                                        val wifiName = when (status) {
                                            is ConnectivityStatus.Available.Wifi -> status.wifiName
                                            is ConnectivityStatus.Available.Other -> null
                                        }
                                        // One meta value is taken, so BackOnline is tracked and
                                        // the back-online and hide pair starts once per status.
                                        omega.meta<OmegaMeta>(OmegaMeta::class)
                                            .take(1)
                                            .flatMap { meta ->
                                                val retailerWifiName: String? = (meta as? OmegaMetaWithWifiSetting)?.wifiSetting
                                                    ?.name

                                                // These identifiers, together with meta.batchId(),
                                                // fill the structured back-online event. wifiName is
                                                // the network actually joined, and it is null for
                                                // non-Wi-Fi connections.
                                                val deliveryId = meta.orderDeliveryIdOrZero()
                                                val warehouseId = meta.warehouseIdOrZero()
                                                val warehouseLocationId = meta.warehouseLocationIdOrZero()
                                                analyticsApi.trackEvent(
                                                    StructuredEventRetailerWifiBackOnline(
                                                        batchId = meta.batchId(),
                                                        orderDeliveryId = deliveryId,
                                                        warehouseId = warehouseId,
                                                        warehouseLocationId = warehouseLocationId,
                                                        actualWifiName = wifiName,
                                                        // Retailer provided Wi-Fi network
                                                        predefinedWifiName = retailerWifiName
                                                    )
                                                )
                                                // Emits NetworkConnectionIsBack at once and
                                                // HideConnectivityBanner five seconds later on the
                                                // computation scheduler. If connectivity drops again
                                                // inside those five seconds, the outer switchMap
                                                // disposes the timer, so the new NoConnection banner
                                                // is not hidden.
                                                Observable.merge(
                                                    Observable.just(NetworkConnectivityResult.NetworkConnectionIsBack()),
                                                    Observable.timer(5, TimeUnit.SECONDS, Schedulers.computation())
                                                        .map { NetworkConnectivityResult.HideConnectivityBanner() }
                                                )
                                            }
                                    } else {
                                        // Completes without results, so the reducer leaves the
                                        // banner untouched.
                                        Observable.empty<NetworkConnectivityResult>()
                                    }
                                }
                            }
                        }
                        .onErrorResumeNext {
                            // Any error in the connectivity stream or its inner reads ends that
                            // stream. It is logged and replaced by one HideConnectivityBanner, and
                            // no further statuses are observed until a new
                            // ObserverNetworkConnectivity event arrives. That event can start
                            // because the replacement completes and releases concatMap.
                            val team = Codeowner_sharedshopper_network_connectivity_bannerpublic.CODEOWNER
                            // Picks the team logger when a code owner is set, otherwise the
                            // default Timber logger.
                            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                            logger.w(it, "In-store: Failed to observe connectivity")
                            Observable.just(NetworkConnectivityResult.HideConnectivityBanner())
                        }
                },
            events.ofType(NetworkConnectivityEvent.NoNetworkChevronClicked::class.java)
                .switchMap {
                    // A banner chevron tap reads meta and RPC data once each. combineLatest then
                    // emits a single pair, so each tap produces one decision.
                    Observable.combineLatest(
                        omega.meta<OmegaMeta>(OmegaMeta::class).take(1),
                        omega.stateRpcData<Any>(Any::class, false)
                            .take(1)
                            .map {
                                (it as? GetScreenDetailsResponse)
                                    ?.warehouse_data
                                    ?.wifi_confirmation_sheet != null
                            },
                        BiFunction<OmegaMeta, Boolean, Pair<OmegaMeta, Boolean>> { meta, isWifiConfirmationSheetEnabled -> meta to isWifiConfirmationSheetEnabled }
                    ).flatMap { (meta, wifiConnectionHalfSheet) ->
                        val retailerWifiName: String? = (meta as? OmegaMetaWithWifiSetting)?.wifiSetting?.name
                        // The password may be null, and it is passed on unchanged both to the
                        // sheet action and to the connect effect.
                        val retailerWifiPassword: String? = (meta as? OmegaMetaWithWifiSetting)?.wifiSetting?.password

                        // A configured confirmation sheet takes precedence here. Unlike the
                        // Unavailable path, this branch does not check the seen education or a
                        // blank network name before showing the sheet.
                        if (wifiConnectionHalfSheet) {
                            retailerWifiAnalytics.halfSheetDisplayed(meta)
                            Observable.just(
                                NetworkConnectivityResult.Modal(
                                    sheetDelegate = WiFiConnectionSheetDelegate(
                                        wifiName = retailerWifiName,
                                        primaryAction = {
                                            retailerWifiName?.let {
                                                // With a null retailer network name, the sheet's
                                                // primary action does nothing.
                                                processInput(NetworkConnectivityEvent.ConnectingWifi(it, retailerWifiPassword))
                                            }
                                        },
                                        onDismissRequest = {
                                            processInput(NetworkConnectivityEvent.DismissWifiConnectionModal())
                                        }
                                    )
                                )
                            )
                        } else {
                            // With no sheet but a non-blank retailer name, ConnectingNetwork
                            // switches the banner to ConnectingWifi before the connect effect is
                            // emitted, so the UI shows progress first.
                            if (retailerWifiName != null && retailerWifiName.isNotBlank()) {
                                Observable.just(
                                    NetworkConnectivityResult.ConnectingNetwork(),
                                    NetworkConnectivityResult.Effect(
                                        NetworkConnectivityEffect.ConnectToRetailerWifi(
                                            ssid = retailerWifiName,
                                            password = retailerWifiPassword,
                                        )
                                    )
                                )
                            } else {
                                // With no sheet and no usable network name, only the
                                // suggestion-sheet effect is emitted, and banner state stays as it
                                // was.
                                Observable.just(
                                    NetworkConnectivityResult.Effect(
                                        NetworkConnectivityEffect.ShowWifiSuggestionSheet()
                                    )
                                )
                            }
                        }
                    }
                },
            events.ofType(NetworkConnectivityEvent.ConnectingWifi::class.java)
                .flatMap { event ->
                    omega.meta<OmegaMeta>(OmegaMeta::class)
                        .take(1)
                        .flatMap { meta ->
                            val deliveryId = meta.orderDeliveryIdOrZero()
                            val warehouseId = meta.warehouseIdOrZero()
                            val warehouseLocationId = meta.warehouseLocationIdOrZero()
                            // Tracked on every sheet action tap, before the connect results are
                            // emitted.
                            analyticsApi.trackEvent(
                                StructuredEventRetailerWifiHalfSheetActionTapped(
                                    batchId = meta.batchId(),
                                    orderDeliveryId = deliveryId,
                                    warehouseId = warehouseId,
                                    warehouseLocationId = warehouseLocationId,
                                )
                            )

                            // ConnectingNetwork changes only bannerSpec. The open sheet therefore
                            // stays in state until a Modal(null) or NetworkConnectionIsBack result
                            // clears it.
                            Observable.just(
                                NetworkConnectivityResult.ConnectingNetwork(),
                                NetworkConnectivityResult.Effect(
                                    NetworkConnectivityEffect.ConnectToRetailerWifi(
                                        ssid = event.ssid,
                                        password = event.password,
                                    )
                                )
                            )
                        }
                },
            events.ofType(NetworkConnectivityEvent.ConnectWifiSuccessfully::class.java)
                .switchMap {
                    // Without take(1), every later meta emission tracks another success event,
                    // until the next ConnectWifiSuccessfully replaces this subscription through
                    // switchMap.
                    omega.meta<OmegaMeta>(OmegaMeta::class).flatMap { meta ->
                        val event = retailerWifiAnalytics.event(meta, "successful_connect")
                        // The success event is built from meta by retailerWifiAnalytics with the
                        // "successful_connect" label and produces no state change.
                        analyticsApi.track(event)
                        Observable.empty<NetworkConnectivityResult>()
                    }
                },
            events.ofType(NetworkConnectivityEvent.FailedToConnectWifi::class.java)
                .switchMap {
                    // Like the success branch, this has no take(1), so each meta emission tracks
                    // "failed_to_connect" until the next failure event replaces it.
                    omega.meta<OmegaMeta>(OmegaMeta::class).flatMap { meta ->
                        val event = retailerWifiAnalytics.event(meta, "failed_to_connect")
                        analyticsApi.track(event)
                        Observable.empty<NetworkConnectivityResult>()
                    }
                },
            events.ofType(NetworkConnectivityEvent.DismissWifiConnectionModal::class.java)
                .switchMap {
                    // Dismissal reads one meta value, tracks the dismissal, then records the
                    // education before the sheet is closed.
                    omega.meta<OmegaMeta>(OmegaMeta::class).take(1).flatMap { meta ->
                        val deliveryId = meta.orderDeliveryIdOrZero()
                        val warehouseId = meta.warehouseIdOrZero()
                        val warehouseLocationId = meta.warehouseLocationIdOrZero()
                        analyticsApi.trackEvent(
                            StructuredEventRetailerWifiHalfSheetDismissed(
                                batchId = meta.batchId(),
                                orderDeliveryId = deliveryId,
                                warehouseId = warehouseId,
                                warehouseLocationId = warehouseLocationId
                            )
                        )

                        // Marks the sheet education as seen on the constructor's batch. A later
                        // Unavailable status reads seenEducations from the batch stream, so the
                        // sheet is not offered again there.
                        batchRepo.setSeenEducation(batchId.value, "wifi_connection_sheet")
                            .doOnError { error ->
                                val team = Codeowner_sharedshopper_network_connectivity_bannerpublic.CODEOWNER
                                // A failed write is logged, and onErrorComplete lets Modal(null)
                                // still follow, so the sheet closes even when the flag was not
                                // saved.
                                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                                logger.w(error, "Failed to mark WiFi connection sheet education as seen")
                            }
                            .onErrorComplete()
                            .andThen(Observable.just(NetworkConnectivityResult.Modal(sheetDelegate = null)))
                    }
                },
        )
    }

    /**
     * Only Effect results become effects. concatMap keeps them in the order the results were
     * produced, while every other result is dropped here.
     */
    override fun resultsToEffects(results: Observable<NetworkConnectivityResult>): Observable<NetworkConnectivityEffect> {
        return results
            .concatMap { result ->
                when (result) {
                    is NetworkConnectivityResult.Effect -> Observable.just(result.effect)
                    else -> Observable.empty<NetworkConnectivityEffect>()
                }
            }
    }

    /**
     * Reducer for banner and sheet state. It replaces only the fields each result concerns and
     * keeps the rest of currentState.
     */
    override fun updateStateWithResult(
        currentState: NetworkConnectivityState,
        result: NetworkConnectivityResult
    ): NetworkConnectivityState {
        // Effect results, and any result type not listed, fall to the else branch and return the
        // state unchanged.
        return when (result) {
            is NetworkConnectivityResult.NetworkConnectionIsBack -> {
                // Coming back online also clears any open Wi-Fi sheet, since it is no longer
                // needed.
                currentState.copy(bannerSpec = BannerSpec.BackOnLine(), sheetDelegate = null)
            }
            is NetworkConnectivityResult.ConnectingNetwork -> {
                // Shows the connecting banner with detrimental colors and the connecting_wifi
                // text, and keeps sheetDelegate as it is.
                currentState.copy(
                    bannerSpec = BannerSpec.ConnectingWifi(
                        ColorSpec.SystemDetrimentalLight,
                        ColorSpec.SystemDetrimentalDark,
                        ResourceText(R.string.connecting_wifi),
                        R.string.connecting_wifi,
                        R.drawable.network_not_connected,
                        null,
                    )
                )
            }
            is NetworkConnectivityResult.HideConnectivityBanner -> {
                // A null bannerSpec hides the banner. The sheet is left untouched.
                currentState.copy(
                    bannerSpec = null,
                )
            }
            is NetworkConnectivityResult.NoNetworkConnection -> {
                // The banner's retry callback sends NoNetworkChevronClicked, which enters the
                // chevron branch of eventToResults with the current meta.
                currentState.copy(
                    bannerSpec = BannerSpec.NoConnection(
                        networkName = result.ssid,
                        retry = {
                            processInput(NetworkConnectivityEvent.NoNetworkChevronClicked())
                        }
                    )
                )
            }
            is NetworkConnectivityResult.Modal -> {
                // A null delegate closes the sheet, and a non-null one opens or replaces it.
                currentState.copy(sheetDelegate = result.sheetDelegate)
            }
            else -> currentState
        }
    }
}
