/*
 * Drives the help-center screen through an MVI base class. eventToResults turns UI events into
 * ISLce results, updateStateWithResult folds those results into ISHelpCenterScreenViewState, and
 * resultsToEffects passes one-shot effects on to the view. LoadContent fetches the content for
 * data.screenName and builds the list of adapter sections. The search and support clicks read the
 * current view state, so they produce nothing until a load has filled in popularSearchTerms or
 * support.
 */
package com.instacart.shopper.help_center.screen

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.auth.LogoutApi
import com.instacart.shopper.client.monitoring.ClientMonitoringApi
import com.instacart.shopper.help.center.impl.R
import com.instacart.shopper.help_center.ISHelpCenterApiImpl
import com.instacart.shopper.help_center.MessageStatus
import com.instacart.shopper.help_center.internal.Prop
import com.instacart.shopper.help_center.internal.helpCenterEvent
import com.instacart.shopper.help_center.view.ISHelpCenterAdapterSection
import com.instacart.shopper.shopper.help_center.ISHelpCenterData
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableRefCount
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom

class ISHelpCenterScreenVM(
    private val data: ISHelpCenterData,
    private val helpCenterApi: ISHelpCenterApiImpl,
    private val analyticsApi: AnalyticsApi,
    private val translator: ISHelpCenterScreenTranslator,
    private val logoutApi: LogoutApi,
    private val clientMonitoring: ClientMonitoringApi
) : ISMviVM<ISHelpCenterScreenEvent, Result, ISHelpCenterScreenViewState, ISHelpCenterScreenEffect>(ISHelpCenterScreenViewState()) {

    /**
     * Counter name passed to clientMonitoring, incremented once per support launch.
     */
    private val appSupportLaunched = "in_app_support_launched"

    override fun eventToResults(eventStream: Observable<ISHelpCenterScreenEvent>): Observable<ISLce<Result>> {
        return Observable.mergeArray<ISLce<Result>>(
            eventStream.ofType<ISHelpCenterScreenEvent.LoadContent>().switchMap {
                helpCenterApi.getHelpCenterContent(data.screenName)
                    .map(Result::LoadContentResult)
                    .map<ISLce<Result>> { ISLce.Content(it) }
                    .toObservable()
                    .startWithItem(ISLce.Loading())
                    .onErrorReturn { ISLce.Error(null, it) }
            },
            eventStream.ofType<ISHelpCenterScreenEvent.ClickBack>().map {
                ISLce.Content(Result.EffectResult(ISHelpCenterScreenEffect.CloseScreen))
            },
            eventStream.ofType<ISHelpCenterScreenEvent.ClickSearch>().switchMap {
                // take(1) reads the current state once per click. With null popularSearchTerms the
                // click yields no effect.
                viewState.take(1).concatMap { state ->
                    state.popularSearchTerms?.let {
                        Observable.just(ISHelpCenterScreenEffect.NavigateToSearch(it))
                    } ?: Observable.empty()
                }.map { ISLce.Content(Result.EffectResult(it)) }
            },
            eventStream
                .ofType<ISHelpCenterScreenEvent.ClickSupport>()
                .withLatestFrom(viewState)
                .flatMap { (_, state) ->
                    state.support?.let {
                        // Analytics and the monitoring counter run only when support is non-null.
                        // withLatestFrom drops any click that arrives before viewState has
                        // emitted.
                        analyticsApi.track(helpCenterEvent("screen", "contact_support") {
                            mapOf(Prop("screen") to data.screenName)
                        })

                        clientMonitoring.increment(appSupportLaunched, null)

                        Observable.just(
                            ISLce.Content(
                                Result.EffectResult(
                                    ISHelpCenterScreenEffect.LaunchSupport(
                                        it
                                    )
                                )
                            )
                        )
                    } ?: Observable.empty()
                },
            eventStream.ofType<ISHelpCenterScreenEvent.ClickLogout>().switchMap {
                // Logout produces no result, so neither the state nor the effects change here.
                logoutApi.logout(true, null).andThen(Observable.empty<ISLce<Result>>())
            },
            eventStream.ofType<ISHelpCenterScreenEvent.ClickLink>().map { event ->
                analyticsApi.track(helpCenterEvent("screen", "link_clicked") {
                    // position comes from the click event and is sent only to analytics.
                    // NavigateToLink carries just the URL.
                    mapOf(
                        Prop("screen") to data.screenName,
                        Prop("link") to event.url,
                        Prop("position") to event.position
                    )
                })

                ISLce.Content(
                    Result.EffectResult(
                        ISHelpCenterScreenEffect.NavigateToLink(
                            event.url
                        )
                    )
                )
            },
            eventStream.ofType<ISHelpCenterScreenEvent.ClickCategory>().map { event ->
                ISLce.Content(
                    Result.EffectResult(
                        ISHelpCenterScreenEffect.NavigateToCategory(
                            event.categorySlug,
                            event.categoryName
                        )
                    )
                )
            }
        )
    }

    /**
     * Only Content packets that hold an EffectResult become effects. Loading, Error and
     * LoadContentResult emit nothing, and concatMap keeps effects in event order.
     */
    override fun resultsToEffects(results: Observable<ISLce<Result>>): Observable<ISHelpCenterScreenEffect> {
        return results
            .ofType<ISLce.Content<Result>>()
            .concatMap { lce ->
                when (val result = lce.contentPacket) {
                    is Result.EffectResult -> {
                        return@concatMap Observable.just(result.effect)
                    }
                    else -> {
                        return@concatMap Observable.empty<ISHelpCenterScreenEffect>()
                    }
                }
            }
    }

    override fun updateStateWithResult(
        state: ISHelpCenterScreenViewState,
        result: ISLce<Result>
    ): ISHelpCenterScreenViewState =
        when (result) {
            is ISLce.Loading -> {
                // The loading flag is set only while nothing has been shown yet, so a reload keeps
                // the existing sections on screen.
                if (state.sections.isEmpty()) {
                    state.copy(isLoading = true, hasError = false)
                } else {
                    state
                }
            }
            is ISLce.Content -> {
                when (val contentPacket = result.contentPacket) {
                    is Result.LoadContentResult -> {
                        val content = contentPacket.content

                        // With no links and no categories the list stays empty, and the copy below
                        // then sets hasError.
                        val sections: List<ISHelpCenterAdapterSection> = if (content.content.links.isEmpty()
                            && content.categories.isEmpty()
                        ) {
                            emptyList()
                        } else {
                            // A message is included only when its status is not UNKNOWN. For
                            // example, a message with two links and one category gives Message,
                            // Header, Link, Link, Divider, Header, Categories: seven entries.
                            content.message?.takeIf { it.status != MessageStatus.UNKNOWN }
                                ?.let { listOf(ISHelpCenterAdapterSection.Message(it)) }
                                .orEmpty() +
                                listOf(ISHelpCenterAdapterSection.Header(title = content.content.title)) +
                                content.content.links.let { links ->
                                    if (links.isEmpty()) {
                                        // This placeholder appears only when categories exist but
                                        // links do not, because both being empty is handled above.
                                        listOf(ISHelpCenterAdapterSection.NoArticles)
                                    } else {
                                        // The last argument is true for every link except the last
                                        // one. For three links it gives true, true, false.
                                        links.mapIndexed { index, link ->
                                            ISHelpCenterAdapterSection.Link(
                                                link.title,
                                                link.link,
                                                index < links.lastIndex
                                            )
                                        }
                                    }
                                } +
                                content.categories.map { category ->
                                    ISHelpCenterAdapterSection.Category(
                                        category.id,
                                        category.title
                                    )
                                }.takeIf { it.isNotEmpty() }?.let {
                                    // The topics block (divider, string-resource header,
                                    // categories array) is added only when at least one category
                                    // exists.
                                    listOf(
                                        ISHelpCenterAdapterSection.Divider(0),
                                        ISHelpCenterAdapterSection.Header(titleRes = R.string.is_help_center_topics),
                                        ISHelpCenterAdapterSection.Categories(it.toTypedArray())
                                    )
                                }.orEmpty()
                        }

                        // hasError follows whether any sections were built. support and
                        // popularSearchTerms are stored even when sections are empty.
                        state.copy(
                            isLoading = false,
                            hasError = sections.isEmpty(),
                            support = contentPacket.content.support,
                            popularSearchTerms = content.popularSearchTerms,
                            sections = sections
                        )
                    }
                    else -> {
                        state
                    }
                }
            }
            is ISLce.Error -> {
                // Errors flag the screen only when nothing is displayed. A failed reload over
                // loaded content leaves the state unchanged.
                if (state.sections.isEmpty()) {
                    state.copy(isLoading = false, hasError = true)
                } else {
                    state
                }
            }
        }
}
