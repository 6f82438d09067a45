/*
 * Drives a store status screen that shows deliveries grouped into tabs, in an MVI style starting
 * from a default StoreStatusState. eventToResults turns each user event into results: loads, tab
 * changes, delivery selection, paging and back clicks. updateStateWithResult folds those results
 * into the state, and resultsToEffects turns errors, selection and back clicks into one-off
 * effects. Paging and tab selection read the latest viewState, so they depend on a prior load
 * having filled the tabs. The theme context is kept to build each delivery row's view state.
 */
package com.instacart.shopper.store_status.orders

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.store_status.StoreStatusAnalyticsImpl
import com.instacart.shopper.store_status.StoreStatusRepo
import com.instacart.shopper.store_status.StoreStatusUseCaseImpl
import com.instacart.shopper.store_status.order_details.ISStoreStatusDeliveryDetailsViewState
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount

class ISStoreStatusVm(
    val context: ContextThemeWrapper,
    val repo: StoreStatusRepo,
    val useCase: StoreStatusUseCaseImpl,
    val analytics: StoreStatusAnalyticsImpl
) : MviVM<StoreStatusEvent, StoreStatusResult, StoreStatusState, StoreStatusEffect>(StoreStatusState()) {

    /**
     * Each event type gets its own stream and the streams are merged. switchMap on load, tab
     * select and load more means a newer event of the same type drops the work still pending from
     * the previous one.
     */
    override fun eventToResults(eventsObservable: Observable<StoreStatusEvent>): Observable<out StoreStatusResult> {
        return Observable.mergeArray(
            eventsObservable.ofType(StoreStatusEvent.LoadEvent::class.java)
                .switchMap { event ->
                    val upcomingObs = Observable.concatArray<ISLce<List<CategorizedDeliveries>>>(
                        Observable.just(ISLce.Loading()),
                        Observable.combineLatest(
                            repo.getLocalAndRemoteCategorizedDeliveries(),
                            repo.getUpcomingCategorizedDeliveries(null).toObservable()
                        ) { categorizedDeliveries, upcomingTab ->
                            // add upcoming to the list
                            val tabs = categorizedDeliveries.toMutableList()
                                // The upcoming tab goes just before "completed". For tabs [a,
                                // completed, b], index 1 gives [a, upcoming, completed, b]. With
                                // no "completed" tab it goes before the last tab, so [a, b, c]
                                // becomes [a, b, upcoming, c].
                                val index = categorizedDeliveries.indexOfFirst { it.identifier == "completed" }
                                tabs.add(if (index < 0) categorizedDeliveries.size - 1 else index, upcomingTab)
                            tabs.toList()
                        }
                            .map<ISLce<List<CategorizedDeliveries>>> { ISLce.Content(it) }
                            .onErrorReturn { ISLce.Error(throwable = it) }
                    )
                    // withLatestFrom only pairs an item once the driver stream has emitted. Any
                    // Loading or content item that arrives before the first driver emission is
                    // dropped rather than queued.
                    upcomingObs.withLatestFrom(useCase.driverRepo.singleDriver().toObservable().take(1)) { lce, driver ->
                        StoreStatusResult.LoadResult(event.refresh, lce, driver)
                    }
                },
            eventsObservable.ofType(StoreStatusEvent.TabSelectEvent::class.java)
                .switchMap { event ->
                    viewState.take(1)
                        .filter { it.defaultTab != event.position }
                        .map { state ->
                            val storeName = state.tabs[event.position].name.lowercase()
                            // The filter above stops reselecting the current tab from tracking
                            // again. The tracked label is the lowercased name of the tab at the
                            // chosen position.
                            analytics.analytics.track(AnalyticsEvent("partner_pick.manager_orders", storeName))
                            StoreStatusResult.TabSelectResult(event.position)
                        }
                },
            eventsObservable.ofType(StoreStatusEvent.SelectDeliveryEvent::class.java)
                .filter { !it.delivery.isUpcoming }
                .map {
                    // Only non-upcoming deliveries reach this point, so tapping an upcoming
                    // delivery produces no result and no navigation.
                    val delivery = it.delivery
                    analytics.trackOrderDetailsClick(
                        deliveryId = delivery.deliveryId,
                        state = delivery.state.label,
                        hasIssues = delivery.issues.isNotEmpty(),
                    )
                    StoreStatusResult.SelectDeliveryResult(
                        batchId = it.delivery.batchId,
                        deliveryId = it.delivery.deliveryId
                    )
                },
            eventsObservable.ofType(StoreStatusEvent.LoadMoreEvent::class.java)
                .switchMap {
                    // Loading is emitted first, then the single page fetched from the state as it
                    // was when the event arrived.
                    val lce = Observable.concatArray<ISLce<CategorizedDeliveries>>(
                        Observable.just(ISLce.Loading()),
                        viewState.take(1)
                            .flatMap(
                                { vs ->
                                    val upcomingTab = vs.tabs.firstOrNull { it.tag == "upcoming" }
                                    // The next page continues from the latest delivery window.
                                    // Deliveries are grouped by windowStartsAt, null windows are
                                    // ignored, and the latest window's highest deliveryId is used.
                                    // For windows 9:00 with ids {5, 7} and 10:00 with ids {3, 4},
                                    // lastId is 4. lastId is null when there is no upcoming tab or
                                    // no windowed delivery.
                                    val lastId = upcomingTab?.deliveries
                                        ?.groupBy { it.windowStartsAt }
                                        ?.filter { it.key != null }
                                        ?.maxByOrNull { it.key!! }
                                        ?.value
                                        ?.maxOf { it.deliveryId }

                                    // A null lastId makes this the same call the initial load
                                    // makes.
                                    repo.getUpcomingCategorizedDeliveries(lastId).toObservable()
                                },
                                false,
                            )
                            .map<ISLce<CategorizedDeliveries>> { ISLce.Content(it) }
                            .onErrorReturn { ISLce.Error(throwable = it) }
                    )

                    // The same driver pairing as in the load path applies, so items emitted before
                    // the driver is known are lost.
                    lce.withLatestFrom(
                        useCase.driverRepo.singleDriver().toObservable().take(1)
                    ) { deliveriesLce: ISLce<CategorizedDeliveries>, driver: ISDriver ->
                        StoreStatusResult.LoadMoreResult(deliveriesLce, driver)
                    }
                },
            eventsObservable.ofType(StoreStatusEvent.BackClickEvent::class.java)
                .map {
                    // Back clicks are tracked under the same event name as tab changes, with a
                    // fixed label.
                    analytics.analytics.track(AnalyticsEvent("partner_pick.manager_orders", "return"))
                    StoreStatusResult.BackClickResult()
                },
        )
    }

    override fun resultsToEffects(resultsObservable: Observable<StoreStatusResult>): Observable<StoreStatusEffect> {
        // Every inner observable is a single item or empty, so switchMap never cuts one short. Tab
        // select results fall to the else branch and yield no effect.
        return resultsObservable.switchMap { result ->
            when (result) {
                is StoreStatusResult.LoadResult -> {
                    // Only a failed load raises an effect. Loading and content change state alone.
                    when (val lce = result.deliveriesLce) {
                        is ISLce.Error -> Observable.just(StoreStatusEffect.ErrorEffect(lce.throwable))
                        else -> Observable.empty()
                    }
                }
                is StoreStatusResult.SelectDeliveryResult -> {
                    Observable.just(StoreStatusEffect.NavigationEffect(result.batchId, result.deliveryId))
                }
                is StoreStatusResult.LoadMoreResult -> {
                    when (val lce = result.deliveriesLce) {
                        is ISLce.Error -> Observable.just(StoreStatusEffect.ErrorEffect(lce.throwable))
                        else -> Observable.empty()
                    }
                }
                is StoreStatusResult.BackClickResult -> {
                    Observable.just(StoreStatusEffect.CloseEffect())
                }
                else -> {
                    Observable.empty()
                }
            }
        }
    }

    override fun updateStateWithResult(
        state: StoreStatusState,
        result: StoreStatusResult
    ): StoreStatusState {
        // Loading results only set the flag. Error results clear the flag and keep the previous
        // tabs, since the error reaches the user through an effect instead.
        return when (result) {
            is StoreStatusResult.LoadResult -> when (val lce = result.deliveriesLce) {
                is ISLce.Loading -> state.copy(isLoading = true)
                is ISLce.Content -> {
                    // Each delivery category becomes a tab, and each of its items becomes a row
                    // that includes the driver. Only the upcoming tab gets a page size of 10. A
                    // badge appears on any tab other than "completed" that has at least one
                    // delivery with issues.
                    val tabs = lce.contentPacket.map { tab ->
                        StoreStatusTab(
                            tag = tab.identifier,
                            name = tab.name,
                            count = tab.totalOrderCount,
                            deliveries = tab.items.map { delivery ->
                                ISStoreStatusDeliveryDetailsViewState.create(
                                    themeWrapper = context,
                                    batch = delivery.batch,
                                    delivery = delivery.delivery,
                                    issues = delivery.issues,
                                    shopper = result.driver,
                                )
                            },
                            perPage = if (tab.isUpcoming) 10 else null,
                            hasNextPage = tab.hasNextPage,
                            hasBadge = tab.identifier != "completed"
                                && tab.items.any { it.issues.isNotEmpty() },
                        )
                    }
                    // A refresh keeps the tab the user is on. A first load picks the first tab
                    // that has deliveries. For tabs with 0, 3 and 0 deliveries that is index 1. If
                    // every tab is empty, the -1 from indexOfFirst is coerced to 0.
                    val default = if (result.refresh) state.defaultTab else null
                    // A fresh state is built here, so any field not passed takes its default, not
                    // its previous value.
                    StoreStatusState(
                        isLoading = false,
                        tabs = tabs,
                        defaultTab = default ?: tabs.indexOfFirst { tab ->
                            tab.deliveries.isNotEmpty()
                        }.coerceAtLeast(0),
                    )
                }
                is ISLce.Error -> {
                    state.copy(isLoading = false)
                }
            }
            is StoreStatusResult.TabSelectResult -> {
                state.copy(defaultTab = result.position)
            }
            is StoreStatusResult.LoadMoreResult -> when (val lce = result.deliveriesLce) {
                is ISLce.Loading -> state.copy(isLoading = true)
                is ISLce.Content -> {
                    // append to the tab the loaded page belongs to
                    val contentPacket = lce.contentPacket
                    // Only the tab whose tag matches the page's identifier grows, and its new rows
                    // follow its existing ones in order. Tab tags come from the category
                    // identifiers mapped during load.
                    val updatedTabs = state.tabs.map { tab ->
                        if (tab.tag == contentPacket.identifier) {
                            val newDeliveries = contentPacket.items.map { delivery ->
                                ISStoreStatusDeliveryDetailsViewState.create(
                                    themeWrapper = context,
                                    batch = delivery.batch,
                                    delivery = delivery.delivery,
                                    issues = delivery.issues,
                                    shopper = result.driver,
                                )
                            }
                            tab.copy(
                                deliveries = tab.deliveries + newDeliveries,
                            )
                        } else {
                            tab
                        }
                    }

                    // After paging, the selected tab moves to the upcoming tab. If no tab has that
                    // tag, indexOfFirst yields -1.
                    StoreStatusState(
                        isLoading = false,
                        tabs = updatedTabs,
                        defaultTab = state.tabs.indexOfFirst { it.tag == "upcoming" }
                    )
                }
                is ISLce.Error -> {
                    state.copy(isLoading = false)
                }
            }
            else -> {
                // Selection and back click results change no state. They only produce effects.
                state
            }
        }
    }
}
