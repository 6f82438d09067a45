/*
 * Turns help-center search screen events into results, state updates and one-off effects in an MVI
 * view model. eventToResults splits the event stream by type: popular terms go straight into
 * state, typed search terms start a paged search request, and clicks become analytics events plus
 * effects wrapped as EffectResult. Every result travels wrapped in ISLce; updateStateWithResult
 * folds each one into the state with copy, while resultsToEffects pulls out EffectResult payloads
 * and turns each Error into an error-message effect. The search branch reads the latest view state
 * to skip a term that is already shown.
 */
package com.instacart.shopper.help_center.search

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.help_center.HelpSearchResultsMapper
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.internal.Prop
import com.instacart.shopper.help_center.internal.helpCenterEvent
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom

class ISHelpCenterSearchVM(
    private val data: ISHelpCenterData,
    private val helpCenterApi: ISHelpCenterApiImpl,
    private val analyticsApi: AnalyticsApi
) : ISMviVM<ISHelpCenterSearchEvent, ISHelpCenterSearchResult, ISHelpCenterSearchState, ISHelpCenterSearchEffect>(ISHelpCenterSearchState()) {

    /**
     * The five typed branches are merged into one stream. Errors are caught by onErrorReturn
     * inside each search's switchMap, so a failed request becomes an ISLce.Error result instead of
     * ending the merged stream and later events still get handled.
     */
    override fun eventToResults(event: Observable<ISHelpCenterSearchEvent>): Observable<ISLce<ISHelpCenterSearchResult>> =
        Observable.mergeArray(
            event.ofType<ISHelpCenterSearchEvent.LoadTermsEvent>()
                .map<ISLce<ISHelpCenterSearchResult>> { ISLce.Content(ISHelpCenterSearchResult.LoadTermsResult(it.terms)) },
            event.ofType<ISHelpCenterSearchEvent.UpdateSearchTermEvent>().withLatestFrom(getViewState())
                .switchMap { (event, state) ->
                    val term = event.term.trim()
                    // The term is trimmed first, so "  pay " and "pay" count as the same search.
                    // switchMap disposes any request still running when a new term arrives, so
                    // only the newest term's results reach the state. The duplicate check uses
                    // state.searchTerm, which only changes once a LoadContentResult lands, so a
                    // term typed again while its own request is still loading starts a fresh
                    // request.
                    when {
                        // Blank term clears the search
                        term.isBlank() -> {
                            // Clearing sends Content with no Loading before it and resets
                            // searchTerm, so entering the previous term again runs a new search.
                            Observable.just(ISHelpCenterSearchResult.LoadContentResult(searchTerm = "", searchResults = emptyList()))
                                .map<ISLce<ISHelpCenterSearchResult>> { ISLce.Content(it) }
                        }
                        // Prevent duplicate search for the same term
                        term == state.searchTerm -> Observable.empty()
                        // Valid term so load, emitting a loading state first
                        else -> Observable.concat(
                            Observable.just<ISLce<ISHelpCenterSearchResult>>(ISLce.Loading()),
                            helpCenterApi.helpCenterEndpoint
                                .getHelpCenterSearch(term = term, page = 1, resultsPerPage = 10)
                                .map(HelpSearchResultsMapper)
                                .map { results ->
                                    analyticsApi.track(helpCenterEvent("search", "term_entered") {
                                        // The count is taken before the None placeholder is added,
                                        // so a search with no hits logs 0.
                                        mapOf(Prop("screen") to data.screenName, Prop("term") to term, Prop("count") to results.size)
                                    })
                                    // An empty hit list becomes a single SearchResult.None, so the
                                    // list shows a no-results row rather than nothing.
                                    ISHelpCenterSearchResult.LoadContentResult(
                                        searchTerm = term,
                                        searchResults = when {
                                            // No results found
                                            results.isEmpty() -> listOf(SearchResult.None)
                                            // Has results
                                            else -> results.map { SearchResult.Data(it.id, it.title, it.summary) }
                                        }
                                    )
                                }
                                .map<ISLce<ISHelpCenterSearchResult>> { ISLce.Content(it) }
                                .toObservable()
                        ).onErrorReturn { ISLce.Error(error = it) }
                    }
                },
            event.ofType<ISHelpCenterSearchEvent.ClickCancelEvent>()
                .map { ISHelpCenterSearchEffect.CloseScreenEffect }
                .map(ISHelpCenterSearchResult::EffectResult)
                .map<ISLce<ISHelpCenterSearchResult>> { ISLce.Content(it) },
            event.ofType<ISHelpCenterSearchEvent.ClickTermEvent>()
                .map {
                    // A clicked popular term is not searched here; it goes out only as
                    // UpdateTermEffect, after the click is tracked.
                    analyticsApi.track(helpCenterEvent("search", "popular_term_clicked") {
                        mapOf(Prop("screen") to data.screenName, Prop("term") to it.term, Prop("position") to it.position)
                    })
                    ISHelpCenterSearchEffect.UpdateTermEffect(it.term)
                }
                .map(ISHelpCenterSearchResult::EffectResult)
                .map<ISLce<ISHelpCenterSearchResult>> { ISLce.Content(it) },
            event.ofType<ISHelpCenterSearchEvent.ClickArticleEvent>()
                .map {
                    analyticsApi.track(helpCenterEvent("search", "article_clicked") {
                        mapOf(Prop("screen") to data.screenName, Prop("article_id") to it.articleId, Prop("position") to it.position)
                    })
                    ISHelpCenterSearchEffect.NavigateToArticleEffect(it.articleId)
                }
                .map(ISHelpCenterSearchResult::EffectResult)
                .map<ISLce<ISHelpCenterSearchResult>> { ISLce.Content(it) }
        )

    /**
     * Only Content results whose payload is EffectResult yield an effect; concatMap keeps them in
     * order. Each Error gives a ShowErrorEffect with a fixed message, whatever the cause.
     */
    override fun resultsToEffects(results: Observable<ISLce<ISHelpCenterSearchResult>>): Observable<ISHelpCenterSearchEffect> =
        Observable.mergeArray(
            // Find effect results
            results.ofType<ISLce.Content<*>>()
                .concatMap { (it.contentPacket as? ISHelpCenterSearchResult.EffectResult)?.let { result -> Observable.just(result.effect) } ?: Observable.empty() },
            // Any error shows an error effect
            results.ofType<ISLce.Error<*>>().map { ISHelpCenterSearchEffect.ShowErrorEffect(R.string.is_search_load_error) }
        )

    /**
     * Loading only sets the flag. Error clears the flag but keeps the current term and results.
     * EffectResult falls into the else case and leaves state unchanged.
     */
    override fun updateStateWithResult(state: ISHelpCenterSearchState, lce: ISLce<ISHelpCenterSearchResult>) = with(state) { when (lce) {
        is ISLce.Content -> when (val result = lce.contentPacket) {
            is ISHelpCenterSearchResult.LoadContentResult ->
                copy(
                    isLoading = false,
                    searchTerm = result.searchTerm,
                    searchResults = result.searchResults
                )
            is ISHelpCenterSearchResult.LoadTermsResult ->
                copy(
                    isLoading = false,
                    popularTerms = when {
                        // With no terms the header is dropped too; for terms ["a", "b"] the list
                        // becomes Header, Term("a"), Term("b").
                        result.terms.isEmpty() -> emptyList()
                        else -> listOf(SearchResult.Header(R.string.is_popular_searches)) + result.terms.map(SearchResult::Term)
                    }
                )
            else -> this
        }
        // -- States
        is ISLce.Loading -> copy(isLoading = true)
        is ISLce.Error -> copy(isLoading = false)
    } }
}
