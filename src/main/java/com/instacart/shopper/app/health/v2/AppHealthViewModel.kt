/*
 * Turns events from the app health screen into a list of status rows, on-screen messages and a
 * close effect, using the ISMviVM pipeline it extends. A LoadScreen event starts the server
 * outage, network, push notification and disk space checks, and combines their latest values with
 * device details into one StatusUpdates result. ShowConnectivityMessage and Close events become
 * results directly. Results then feed two paths: updateStateWithResult rebuilds the view state
 * from StatusUpdates only, and resultsToEffects turns Close, ShowMessage and errors into one-off
 * effects.
 */
package com.instacart.shopper.app.health.v2

import android.os.Build
import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.design.atoms.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.app.health.DiagnosticsBattery
import com.instacart.shopper.app.health.HealthDashboardApiImpl
import com.instacart.shopper.app.health.impl.R
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import com.instacart.shopper.network.DiagnosticsNetwork
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale

/**
 * Implements Consumer so a view can hand events straight to this view model; the initial
 * AppHealthViewState is what the screen shows before any StatusUpdates arrives.
 */
class AppHealthViewModel(
    val appCtx: ContextThemeWrapper,
    val appHealthApi: HealthDashboardApiImpl,
    val diagnosticsNetwork: DiagnosticsNetwork,
    val diagnosticsBattery: DiagnosticsBattery,
    val buildVersionProvider: BuildVersionProviderImpl,
) : ISMviVM<AppHealthEvent, AppHealthResult, AppHealthViewState, AppHealthEffect>(
    AppHealthViewState()
), Consumer<AppHealthEvent> {

    /**
     * Each event goes through processInput into the stream that eventToResults receives.
     */
    override fun accept(event: AppHealthEvent) {
        processInput(event)
    }

    /**
     * Merges three independent event branches into one stream of results wrapped in ISLce.
     */
    override fun eventToResults(events: Observable<AppHealthEvent>): Observable<ISLce<AppHealthResult>> {

        // switchMap drops the subscriptions of any earlier LoadScreen, so a repeated LoadScreen
        // restarts every check from scratch rather than running two sets side by side.
        val updateStatusList = events
            .ofType(AppHealthEvent.LoadScreen::class.java)
            .switchMap {
                val serverOutageRepository = appHealthApi.serverOutageRepository
                val outageStream = serverOutageRepository.serverOutageLatestStream()
                    .observeOn(AndroidSchedulers.mainThread())
                    .toObservable()
                // toObservable with a type parameter turns this into a stream that emits no items,
                // so merging it with outageStream only starts the refresh. onErrorComplete keeps a
                // failed refresh from ending the combined stream with an error.
                val refreshOutage = serverOutageRepository.refresh()
                    .onErrorComplete()
                    .toObservable<ISOptional<ServerOutageEntity>>()

                val network = appHealthApi.networkCheckApi.checkNetwork()

                // combineLatest waits until both sources have emitted once. The push check is
                // prefixed with Checking so the service rows can appear before the push check
                // finishes, and they update when it does.
                val serverStatusStream = Observable.combineLatest(
                    network,
                    Observable.concat(
                        Observable.just<NetworkCheckApi.Status>(NetworkCheckApi.Status.Checking()),
                        appHealthApi.pushCheckStatus()
                            .toObservable()
                    )
                ) { status, healthStatus ->
                    buildList {
                        // Any check still running shows as checking; a mix of passing and failing checks is a warning.
                        val networkStatus = if (status.any { it is NetworkCheckApi.Status.Checking }) {
                            NetworkCheckApi.Status.Checking()
                        } else if (status.isEmpty() || status.all { it is NetworkCheckApi.Status.NoIssues }) {
                            // An empty status list counts as no issues because it has no running
                            // or failing check in it.
                            NetworkCheckApi.Status.NoIssues()
                        } else if (status.any { it is NetworkCheckApi.Status.NoIssues }) {
                            // Worked cases: [NoIssues, Failed] gives Warning, [Failed, Failed]
                            // gives Failed, and [Checking, Failed] gives Checking because the
                            // first branch wins.
                            NetworkCheckApi.Status.Warning()
                        } else {
                            NetworkCheckApi.Status.Failed()
                        }

                        add(
                            AppHealthStatusRow.Header(R.string.appHealth_serviceCheck)
                        )

                        // Only Warning and Failed rows can be tapped. A Warning sends
                        // ShowConnectivityMessage(true) and a Failed sends
                        // ShowConnectivityMessage(false), which later picks the partial or full
                        // failure text.
                        add(
                            AppHealthStatusRow.Result(
                                title = R.string.appHealth_networkConnectivity,
                                status = networkStatus,
                                onTapEvent = if (networkStatus is NetworkCheckApi.Status.Warning)
                                    AppHealthEvent.ShowConnectivityMessage(true)
                                else if (networkStatus is NetworkCheckApi.Status.Failed)
                                    AppHealthEvent.ShowConnectivityMessage(false)
                                else
                                    null
                            )
                        )

                        add(
                            AppHealthStatusRow.Result(
                                title = R.string.appHealth_pushNotifications,
                                status = healthStatus
                            )
                        )
                    }
                }

                // Emits only after the outage stream, the service rows and the disk rows have each
                // emitted, and then emits again whenever any of them changes. The outage sources
                // are subscribed on the io scheduler, while outageStream moves its items to the
                // main thread.
                Observable.combineLatest<
                        ISOptional<ServerOutageEntity>,
                    List<AppHealthStatusRow>,
                    List<AppHealthStatusRow>,
                        AppHealthResult>(
                    Observable.merge(
                        outageStream,
                        refreshOutage,
                    ).subscribeOn(Schedulers.io()),
                    serverStatusStream,
                    appHealthApi.diskSpaceCheckStatus()
                        .map { diskStatus ->
                            buildList {
                                // The device rows are rebuilt on every disk status emission, so
                                // carrier, network, battery and screen values are read again at
                                // that moment rather than cached.
                                add(
                                    AppHealthStatusRow.Header(R.string.appHealth_deviceInfo)
                                )

                                add(
                                    AppHealthStatusRow.Result(
                                        title = R.string.appHealth_diskSpace,
                                        status = diskStatus,
                                    )
                                )

                                add(
                                    AppHealthStatusRow.Result(
                                        title = R.string.appHealth_carrier,
                                        status = NetworkCheckApi.Status.NoIssues(
                                            TextSpec.fromString(diagnosticsNetwork.getNetworkOperatorName(appCtx))
                                        )
                                    )
                                )

                                add(
                                    AppHealthStatusRow.Result(
                                        title = R.string.appHealth_network,
                                        status = NetworkCheckApi.Status.NoIssues(
                                            TextSpec.fromString(
                                                "${diagnosticsNetwork.getCurrentNetworkType(appCtx)} (${diagnosticsNetwork.getCurrentNetworkSubType(appCtx)})"
                                            )
                                        )
                                    )
                                )

                                add(
                                    AppHealthStatusRow.Result(
                                        title = R.string.appHealth_appVersion,
                                        status = NetworkCheckApi.Status.NoIssues(
                                            TextSpec.fromString("4.481.5")
                                        )
                                    )
                                )

                                add(
                                    AppHealthStatusRow.Result(
                                        title = R.string.appHealth_osVerson,
                                        status = NetworkCheckApi.Status.NoIssues(
                                            TextSpec.fromString(Build.VERSION.RELEASE)
                                        )
                                    )
                                )

                                add(
                                    AppHealthStatusRow.Result(
                                        title = R.string.appHealth_deviceVersion,
                                        status = NetworkCheckApi.Status.NoIssues(
                                            TextSpec.fromString(
                                                "Brand: ${Build.BRAND}\n" +
                                                        "Model: ${Build.MODEL}"
                                            )
                                        )
                                    )
                                )

                                // Height is printed before width, for example 2400, 1080 and 420
                                // give "2400 x 1080 (dpi: 420)". The default locale decides how
                                // the digits are written.
                                add(
                                    AppHealthStatusRow.Result(
                                        title = R.string.appHealth_screenRes,
                                        status = NetworkCheckApi.Status.NoIssues(
                                            TextSpec.fromString(
                                                String.format(
                                                    Locale.getDefault(),
                                                    "%d x %d (dpi: %d)",
                                                    appCtx.resources.displayMetrics.heightPixels,
                                                    appCtx.resources.displayMetrics.widthPixels,
                                                    appCtx.resources.displayMetrics.densityDpi
                                                )
                                            )
                                        )
                                    )
                                )

                                // The battery row shows the LEVEL and STATUS entries, for example
                                // "80 (charging)" if the returned values are 80 and charging.
                                val battInfo = diagnosticsBattery.batteryInfo(appCtx)
                                add(
                                    AppHealthStatusRow.Result(
                                        title = R.string.appHealth_battery,
                                        status = NetworkCheckApi.Status.NoIssues(
                                            TextSpec.fromString(
                                                "${battInfo["LEVEL"]} (${battInfo["STATUS"]})"
                                            )
                                        )
                                    )
                                )
                            }
                        },
                    { outageResult, networkResults, diskSpace ->

                        buildList {
                            // Service rows come before device rows, so the screen lists the Header
                            // for service checks first and the device info Header second.
                            addAll(networkResults)
                            addAll(diskSpace)
                        }.let { statuses ->
                            AppHealthResult.StatusUpdates(outageResult.value, statuses)
                        }
                    }
                )
                    .map<ISLce<AppHealthResult>> {
                        // An error from any combined source becomes ISLce.Error and ends this
                        // inner stream, so no further status updates come until the next
                        // LoadScreen.
                        ISLce.Content(it)
                    }
                    .onErrorReturn { ISLce.Error(null, it) }
            }

        // One Close instance is created for each eventToResults call and reused for every Close
        // event.
        val close = AppHealthResult.Close()

        // The Close branch starts with Loading at subscription. Both state updating and effect
        // mapping ignore Loading, so it changes nothing on screen.
        return Observable.mergeArray(
            updateStatusList,
            events.ofType(AppHealthEvent.ShowConnectivityMessage::class.java)
                .map<ISLce<AppHealthResult>> {
                    ISLce.Content(
                        AppHealthResult.ShowMessage(
                            title = Text.fromResource(R.string.appHealth_statusNetworkIssue),
                            message = Text.fromResource(
                                if (it.partialFailure) {
                                    // Used when some network checks passed and others failed.
                                    R.string.appHealth_statusNetworkIssuePartialExtra
                                } else {
                                    R.string.appHealth_statusNetworkIssueExtra
                                }
                            )
                        )
                    )
                },
            events.ofType(AppHealthEvent.Close::class.java)
                .map<ISLce<AppHealthResult>> { ISLce.Content(close) }
                .onErrorReturn { ISLce.Error(throwable = it) }
                .startWithItem(ISLce.Loading())
        )
    }

    /**
     * concatMap keeps effects in result order. StatusUpdates and Loading give no effect, because
     * they only affect state or nothing at all.
     */
    override fun resultsToEffects(results: Observable<ISLce<AppHealthResult>>): Observable<AppHealthEffect> {
        return results.concatMap<AppHealthEffect> { lce ->
            when (lce) {
                is ISLce.Content -> when (val packet = lce.contentPacket) {
                    is AppHealthResult.Close -> Observable.just(AppHealthEffect.Finish())
                    is AppHealthResult.ShowMessage -> Observable.just(
                        AppHealthEffect.ShowMessage(
                            title = packet.title,
                            message = packet.message
                        )
                    )
                    else -> Observable.empty()
                }
                is ISLce.Error -> Observable.just(AppHealthEffect.Error(lce.throwable!!))
                is ISLce.Loading -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        viewState: AppHealthViewState,
        result: ISLce<AppHealthResult>
    ): AppHealthViewState {
        // A StatusUpdates builds a fresh state from the outage value and the full row list,
        // replacing both fields. Every other result, including errors, leaves the current state
        // unchanged.
        return when (result) {
            is ISLce.Content -> when (val packet = result.contentPacket) {
                is AppHealthResult.StatusUpdates -> AppHealthViewState(
                    serviceMessage = packet.outage,
                    statusList = packet.statusList
                )
                else -> viewState
            }
            else -> viewState
        }
    }
}
