/*
 * Drives the response-mocking screen as an MVI loop in which events become results, results update
 * state, and content results carrying effects become effects. A screen load first enables the
 * injected group ids, then emits the full list and, if a redirect deep link is set, a navigation
 * effect after it. A toggle changes the shared collection but emits a no-op result, so the list
 * shown is not rebuilt until the next load or search. Every access to the collection is
 * synchronized on the collection object, because searches run on the computation scheduler.
 */
package com.instacart.shopper.internaltools.proxyresponses

import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.navigation.Route
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

class ResponsesProxyVM @Inject constructor(
    private val responsesCollection: @JvmSuppressWildcards ResponsesProxyCollection,
    @Named("enabled_response_group_ids")
    private val enabledResponseGroupIds: List<String>,
    @Named("redirect_deeplink")
    private val redirectDeeplink: String
) : ISMviVM<ResponsesProxyEvent, ResponsesProxyResult, ResponsesProxyState, ResponsesProxyEffect>(
    initialState = ResponsesProxyState(isLoading = false, error = null, proxyResponses = emptyList())
) {

    override fun eventToResults(
        events: Observable<ResponsesProxyEvent>
    ): Observable<ISLce<ResponsesProxyResult>> {
        val screenLoadEvent = events.ofType(ResponsesProxyEvent.ScreenLoadEvent::class.java)
            .switchMap {
                synchronized(responsesCollection) {
                    // Only groups not yet enabled are added, so repeated loads do not duplicate
                    // entries.
                    responsesCollection.enableResponseGroupsById(enabledResponseGroupIds)
                }
                val proxyStateResult = Observable.just(
                    ISLce.Content<ResponsesProxyResult>(
                        ResponsesProxyResult.ScreenLoadResult(responsesCollection.displayResponses)
                    )
                )
                // Navigation is emitted only when isNotEmptyNorNull accepts the injected deep
                // link; otherwise a load yields the list alone.
                val redirectDeepLinkEffect = if (redirectDeeplink.isNotEmptyNorNull()) {
                    Observable.just(
                        ISLce.Content<ResponsesProxyResult>(
                            ResponsesProxyResult.EffectResult(
                                ResponsesProxyEffect.RouteEffect(
                                    Route.DeepLink(redirectDeeplink)
                                )
                            )
                        )
                    )
                } else Observable.empty()
                // concat keeps the order, so state receives the list before the redirect effect is
                // emitted.
                Observable.concat(proxyStateResult, redirectDeepLinkEffect)
            }

        val toggleResponseMockingEvent = events.ofType(
            ResponsesProxyEvent.ToggleResponseMockingEvent::class.java
        ).map { toggleEvent ->
            val (responseGroup, enabled) = toggleEvent
            synchronized(responsesCollection) {
                if (enabled) {
                    responsesCollection.addResponseGroup(responseGroup)
                } else {
                    responsesCollection.removeResponseGroup(responseGroup)
                }
            }
            // NoOpResult reaches the else branch of updateStateWithResult, so the displayed flags
            // stay as they were until a later load or search recomputes them.
            ISLce.Content<ResponsesProxyResult>(ResponsesProxyResult.NoOpResult)
        }

        val searchInputQueryResult =
            events.ofType(ResponsesProxyEvent.SearchQueryEvent::class.java)
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .distinctUntilChanged()
                .map { searchEvent ->
                    val filteredResult = synchronized(responsesCollection) {
                        responsesCollection.getFilteredDisplayResponses(searchEvent.query)
                    }
                    ISLce.Content<ResponsesProxyResult>(ResponsesProxyResult.SearchQueryResult(filteredResult))
                }
        // mergeArray passes results from the three streams on in the order they arrive.
        return Observable.mergeArray(
            screenLoadEvent,
            toggleResponseMockingEvent,
            searchInputQueryResult
        )
    }

    override fun resultsToEffects(
        results: Observable<ISLce<ResponsesProxyResult>>
    ): Observable<ResponsesProxyEffect> {
        // Every content result goes through EffectResultMapper, and concatMap keeps effects in
        // result order. Loading and Error results yield no effects.
        return results.ofType(ISLce.Content::class.java)
            .concatMap(EffectResultMapper)
    }

    override fun updateStateWithResult(
        state: ResponsesProxyState,
        result: ISLce<ResponsesProxyResult>
    ): ResponsesProxyState {
        return when (result) {
            is ISLce.Content -> {
                when (val resultPacket = result.contentPacket) {
                    is ResponsesProxyResult.ScreenLoadResult -> state.copy(
                        isLoading = false,
                        proxyResponses = resultPacket.proxyResponses
                    )
                    is ResponsesProxyResult.SearchQueryResult ->
                        state.copy(proxyResponses = resultPacket.filteredResponses)
                    else -> state
                }
            }
            is ISLce.Loading -> state.copy(isLoading = true)
            is ISLce.Error -> state.copy(
                isLoading = false,
                error = result.throwable
            )
        }
    }
}
