/*
 * Turns fetch requests and guarantee offer taps into a stream of optional Recommendations. trigger
 * and the state reducers push InternalEvents onto one relay; EventToResultsTransformer maps them
 * to InternalResults, scan folds each result into a State that starts blank, and only its
 * externalState leaves. Side effects go to a second relay exposed as events. Both relays are
 * PublishRelays, so an event sent before recommendations(true) is subscribed reaches nobody.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.empty_state_recommendations.impl.ImageLoader
import com.instacart.shopper.empty_state_recommendations.impl.ModelToViewStateTransformer
import com.instacart.shopper.empty_state_recommendations.impl.analytics.EmptyStateRecommendationsAnalytics
import com.instacart.shopper.empty_state_recommendations.impl.repository.RecommendationsRepoImpl
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalEvent
import com.instacart.shopper.empty_state_recommendations.impl.usecase.state.InternalResult
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.EventToResultsTransformer
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.EventsToResultTransformer
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state.ErrorResultToState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state.GuaranteeExpandResultToState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state.GuaranteeIsLoadingResultToState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state.LoadRecommendationResultToState
import com.instacart.shopper.empty_state_recommendations.impl.usecase.transformer.state.MapFilterStateChangeResultToState
import com.instacart.shopper.empty_state_recommendations.usecase.Recommendations
import com.instacart.shopper.guarantee.offer.GuaranteeOfferProtoModelAdapterImpl
import com.instacart.shopper.guarantee.offer.GuaranteeOfferRepositoryImpl
import com.instacart.shopper.guarantee.offer.analytics.GuaranteeOfferAnalyticsImpl
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.LfwApiRouletteImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.roulette.engagement.EngagementRouletteImpl
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.telvaren.v2.ISLiveModule_ProvidesIoDispatcherFactory
import com.jakewharton.rxrelay3.PublishRelay
import instacart.fulfillment.public_apis.lfw.empty_state_recommendations.v1.EmptyStateRecommendationsServiceApi
import instacart.fulfillment.public_apis.lfw.positioning_guarantee_offer.v1.PositioningGuaranteeOfferServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * The empty-state recommendations of the batch list: fetched while shown, reduced result by result
 * into the Recommendations the sheet renders, with the one-off events on [events].
 */
class GetRecommendationsImpl(
    private val scheduler: Scheduler,
    private val recommendationComponentBuilder: DaggerISAppComponent.RecommendationsComponent_398b615aFactory,
    private val recommendationsRoulette: EngagementRouletteImpl,
) {

    /**
     * The loop's input: trigger, loadToState and EventToResultsTransformer all push here, and the
     * pipeline built in recommendations reads it, so results can cause further events. Every
     * stream this instance returns shares it.
     */
    private val internalEvents = PublishRelay.create<InternalEvent>()
    /**
     * Written by loadToState and ModelToViewStateTransformer; events hides it, so outside code can
     * subscribe but cannot push.
     */
    private val externalEvents = PublishRelay.create<Recommendations.Event>()

    /**
     * Map focus, store refreshes, routes and toasts of the recommendations being shown.
     */
    val events: Observable<Recommendations.Event> = externalEvents.hide()

    /**
     * Asks the recommendations being shown for a new fetch.
     */
    fun trigger() {
        // Nothing is queued, so with no subscribed recommendations stream this request is dropped.
        internalEvents.accept(InternalEvent.FetchRecommendations())
    }

    /**
     * While shown, the state after each result, starting from the empty one; when not shown, only
     * the empty one.
     */
    fun recommendations(showEmptyStateRecommendations: Boolean): Observable<ISOptional<Recommendations>> {
        // When not shown, no component lookups or RPC clients are made, and the stream emits its
        // one empty value and completes.
        if (!showEmptyStateRecommendations) {
            return Observable.just(ISOptional(null))
        }
        // Everything below is built when this method is called, not on subscription, and anew on
        // each call; two calls get separate repositories and reducers but share both relays.
        val app = recommendationComponentBuilder.iSAppComponentImpl
        val ioDispatcher = ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
        // This one rpc client creates both the recommendations and the guarantee offer service
        // APIs.
        val rpcClient = app.providesShoppersRpcClientProvider.get()
        // The repository and the guarantee offer adapter share this one ids transformer.
        val idsTransformer = IdsTransformerImpl()
        val analyticsApi = app.iSAnalyticsApiImplProvider.get() as AnalyticsApi
        val repository = RecommendationsRepoImpl(
            app.context(),
            ImageLoader(app.context(), ioDispatcher),
            rpcClient.create(EmptyStateRecommendationsServiceApi::class.java, emptyMap()),
            ioDispatcher,
            idsTransformer,
            GuaranteeOfferProtoModelAdapterImpl(idsTransformer),
            app.mapLayerInteractionsImplProvider.get(),
        )
        val transformer = EventsToResultTransformer(
            repository,
            app.mapStoreFilterRepositoryImplProvider.get(),
            app.locationClientImplProvider.get(),
            app.appLifecycleImpl(),
            scheduler,
            GuaranteeOfferRepositoryImpl(
                rpcClient.create(PositioningGuaranteeOfferServiceApi::class.java, emptyMap()),
                ioDispatcher
            ),
            app.lfwLoggerImpl(),
            recommendationsRoulette,
            LfwApiRouletteImpl(recommendationsRoulette),
            app.storeBusynessRecommendationsTriggersProvider.get(),
        )
        // The cast is unchecked; at runtime it is the same relay object, so what
        // ModelToViewStateTransformer accepts goes out through events.
        @Suppress("UNCHECKED_CAST")
        val loadToState = LoadRecommendationResultToState(
            GuaranteeOfferAnalyticsImpl(analyticsApi),
            internalEvents,
            externalEvents,
            ModelToViewStateTransformer(
                externalEvents as PublishRelay<Any>,
                EmptyStateRecommendationsAnalytics(analyticsApi)
            )
        )
        // scan emits the blank State() before any result, then one state per result. onErrorReturn
        // sits after the compose, so an upstream error becomes one ErrorResult, reduced by
        // ErrorResultToState, and then the stream completes; events after that are not reduced.
        // subscribeOn runs the subscription on the given scheduler.
        return internalEvents
            .compose(EventToResultsTransformer(transformer, internalEvents))
            .onErrorReturn { InternalResult.ErrorResult(it) }
            .scan(State()) { state, result ->
                when (result) {
                    is InternalResult.LoadRecommendationResult -> loadToState.toState(state, result)
                    is InternalResult.MapFilterStateChangeResult -> MapFilterStateChangeResultToState().toState(state, result)
                    is InternalResult.ErrorResult -> ErrorResultToState().toState(state, result)
                    is InternalResult.GuaranteeExpandResult -> GuaranteeExpandResultToState().toState(state, result)
                    is InternalResult.GuaranteeIsLoadingResult -> GuaranteeIsLoadingResultToState().toState(state, result)
                    // Accept and decline refetch; the loaded offer then replaces the state.
                    is InternalResult.GuaranteeAcceptResult,
                    is InternalResult.GuaranteeDeclineResult -> state
                }
            }
            .map { it.externalState }
            .subscribeOn(scheduler)
    }
}
