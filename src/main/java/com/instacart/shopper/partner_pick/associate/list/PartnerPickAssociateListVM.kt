package com.instacart.shopper.partner_pick.associate.list

import com.instacart.shopper.partner_pick.PartnerPickAnalytics
import com.instacart.shopper.partner_pick.PartnerPickRepo
import com.instacart.shopper.partner_pick.metrics.store.PartnerPickMetricsShopperOverview
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

internal class PartnerPickAssociateListVM(
    val repo: PartnerPickRepo,
    val rankedAssociates: List<PartnerPickMetricsShopperOverview>?,
    val analytics: PartnerPickAnalytics
) : ISMviVM<PartnerPickAssociateListEvent, PartnerPickAssociateListResult, PartnerPickAssociateListEffect, PartnerPickAssociateListState>(
    initialState = PartnerPickAssociateListState()
) {
    override fun eventToResults(o: Observable<PartnerPickAssociateListEvent>): Observable<ISLce<PartnerPickAssociateListResult>> {
        // switchMap drops the previous load when a new ScreenLoad arrives, so a late fetch result
        // cannot overwrite a newer one.
        val screenLoad = o.ofType(PartnerPickAssociateListEvent.ScreenLoad::class.java)
            .switchMap {
                // Ranked associates handed in are shown directly; otherwise the associates are fetched
                if (rankedAssociates != null) {
                    // The explicit type lets both if-branches share the
                    // ISLce<PartnerPickAssociateListResult> type.
                    Observable.just<ISLce<PartnerPickAssociateListResult>>(
                        ISLce.Content(
                            PartnerPickAssociateListResult.ScreenLoad(
                                associates = rankedAssociates.map { PartnerPickAssociateRow.RankedAssociate(it) },
                                rankedAssociates = true
                            )
                        )
                    )
                } else {
                    // Only the fetch path emits Loading first. Errors become an Error item, so the
                    // merged stream is not terminated and later events still flow.
                    repo.fetchAssociates()
                        .toObservable()
                        .map { PartnerPickAssociateListResult.ScreenLoad(associates = it.map { PartnerPickAssociateRow.Associate(it)}, rankedAssociates = false) }
                        .map<ISLce<PartnerPickAssociateListResult>> { ISLce.Content(it) }
                        .onErrorReturn { ISLce.Error(error = it) }
                        .startWithArray(ISLce.Loading())
                }
            }

        val viewAssociateProfile = o.ofType(PartnerPickAssociateListEvent.ViewAssociate::class.java)
            .map {
                // Used as a statement, so the row kind picks only which click is tracked; tracking
                // runs once per event.
                when(it.associate) {
                    is PartnerPickAssociateRow.Associate -> analytics.trackEditAssociateClick()
                    is PartnerPickAssociateRow.RankedAssociate -> analytics.trackAssociatePerformanceClick()
                }

                ISLce.Content(PartnerPickAssociateListResult.ViewAssociate(row = it.associate))
            }

        val addAssociate = o.ofType(PartnerPickAssociateListEvent.AddAssociate::class.java)
            .map<ISLce<PartnerPickAssociateListResult>> {
                analytics.trackAddAssociateClick()
                ISLce.Content(PartnerPickAssociateListResult.AddAssociate())
            }

        val searchQuery = o.ofType(PartnerPickAssociateListEvent.SearchQueryChanged::class.java)
            .map<ISLce<PartnerPickAssociateListResult>> {
                analytics.trackAssociateSearch()
                ISLce.Content(PartnerPickAssociateListResult.SearchQueryChanged(it.query))
            }

        val infoClick = o.ofType(PartnerPickAssociateListEvent.InfoClick::class.java)
            .map<ISLce<PartnerPickAssociateListResult>> {
                ISLce.Content(PartnerPickAssociateListResult.InfoClick())
            }

        return Observable.mergeArray(screenLoad, viewAssociateProfile, addAssociate, searchQuery, infoClick)
    }

    /**
     * ScreenLoad and SearchQueryChanged give no effect. Every Error, fetch errors included, gives
     * one Error effect.
     */
    override fun resultsToEffects(results: Observable<ISLce<PartnerPickAssociateListResult>>): Observable<PartnerPickAssociateListEffect> {
        return Observable.mergeArray(
            results.ofType(ISLce.Content::class.java)
                .concatMap<PartnerPickAssociateListEffect> { content ->
                    when (val result = content.contentPacket as PartnerPickAssociateListResult) {
                        is PartnerPickAssociateListResult.ViewAssociate -> {
                            // The row kind fixes the navigation: fetched associates open editing,
                            // ranked ones open metrics.
                            val effect = when(val row = result.row) {
                                is PartnerPickAssociateRow.Associate -> PartnerPickAssociateListEffect.EditAssociate(row.associate)
                                is PartnerPickAssociateRow.RankedAssociate -> PartnerPickAssociateListEffect.ViewAssociateMetrics(row.associate)
                            }
                            Observable.just(effect)
                        }
                        is PartnerPickAssociateListResult.AddAssociate -> Observable.just(
                            PartnerPickAssociateListEffect.AddAssociate()
                        )
                        is PartnerPickAssociateListResult.InfoClick -> Observable.just(
                            PartnerPickAssociateListEffect.ShowInfoSheet()
                        )
                        else -> Observable.empty()
                    }
                },
            results.ofType(ISLce.Error::class.java)
                .concatMap<PartnerPickAssociateListEffect> { Observable.just(PartnerPickAssociateListEffect.Error()) }
        )
    }

    /**
     * Every result except Loading clears isLoading. An Error keeps the earlier associates and
     * query.
     */
    override fun updateStateWithResult(
        state: PartnerPickAssociateListState,
        result: ISLce<PartnerPickAssociateListResult>
    ): PartnerPickAssociateListState {
        return when (result) {
            is ISLce.Content -> {
                when (val contentPacket = result.contentPacket) {
                    is PartnerPickAssociateListResult.ScreenLoad -> {
                        // The list and the ranked flag are replaced together. The query is kept,
                        // so a reload does not reset the search.
                        state.copy(
                            isLoading = false,
                            associates = contentPacket.associates,
                            rankedAssociates = contentPacket.rankedAssociates
                        )
                    }
                    is PartnerPickAssociateListResult.SearchQueryChanged -> {
                        // Only the query text is stored here; no list filtering happens in this
                        // step.
                        state.copy(
                            isLoading = false,
                            query = contentPacket.query
                        )
                    }
                    else -> state.copy(isLoading = false)
                }
            }
            is ISLce.Error -> state.copy(isLoading = false)
            is ISLce.Loading -> state.copy(isLoading = true)
        }
    }
}
