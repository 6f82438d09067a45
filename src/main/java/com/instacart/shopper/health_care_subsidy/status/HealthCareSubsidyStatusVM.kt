/*
 * Turns screen events into loading, content or error results, picks one-shot effects out of those
 * results, and folds the results into the screen's state. Events flow through eventToResults,
 * where four separate streams are merged into one. The merged results then go to two places:
 * resultsToEffects, which pulls the effect out of each EffectResult, and updateStateWithResult,
 * which copies loaded fields into state and sets the loading and error flags.
 */
package com.instacart.shopper.health_care_subsidy.status

import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyAnalyticsImpl
import com.instacart.shopper.health_care_subsidy.HealthCareSubsidyRepoApi
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable

class HealthCareSubsidyStatusVM(
    private val healthCareSubsidyRepoApi: HealthCareSubsidyRepoApi,
    private val healthCareSubsidyAnalytics: HealthCareSubsidyAnalyticsImpl,
) : ISMviVM<HealthCareSubsidyStatusEvent, HealthCareSubsidyStatusResult, HealthCareSubsidyStatusState, HealthCareSubsidyStatusEffect>(HealthCareSubsidyStatusState()) {

    /**
     * Each event type is filtered out with ofType and mapped to ISLce results. The screen load and
     * CTA streams use switchMap, so a newer event of the same type drops the inner stream of the
     * previous one.
     */
    override fun eventToResults(shared: Observable<HealthCareSubsidyStatusEvent>): Observable<ISLce<HealthCareSubsidyStatusResult>> {
        val screenLoadEvent = shared
            .ofType(HealthCareSubsidyStatusEvent.ScreenLoadEvent::class.java)
            .switchMap {
                // Loading is emitted first, then the fetched response as Content. Because
                // onErrorReturn wraps the whole concat, a failed fetch ends only this inner
                // stream, as an Error result, and the outer stream keeps running.
                Observable.concat<ISLce<HealthCareSubsidyStatusResult>>(
                    Observable.just(ISLce.Loading()),
                    healthCareSubsidyRepoApi
                        .getHealthCareSubsidyStatus()
                        .toObservable()
                        .map { response -> HealthCareSubsidyStatusResult.ContentLoadedResult(response) as HealthCareSubsidyStatusResult }
                        .map { packet -> ISLce.Content(packet) }
                ).onErrorReturn { ISLce.Error(throwable = it) }
            }

        val ctaClickedEvent = shared.ofType(HealthCareSubsidyStatusEvent.CTAClickedEvent::class.java)
            .switchMap { ctaClickedEvent ->
                healthCareSubsidyAnalytics.trackAction(action = "status")
                // The click is tracked before the results are built, so tracking happens on every
                // click, whether or not a url is present.
                return@switchMap Observable.concatArray<ISLce<HealthCareSubsidyStatusResult>>(
                    Observable.just(ISLce.Loading()),
                    (if (ctaClickedEvent.url.isNotEmptyNorNull()) {
                        // A present url opens it as a deeplink, and the !! relies on the check
                        // above having excluded null. A missing or empty url falls back to the
                        // same CloseClickEffect that the close event produces.
                        Observable.just(
                            HealthCareSubsidyStatusResult.EffectResult(
                                HealthCareSubsidyStatusEffect.OpenDeeplinkEffect(
                                    ctaClickedEvent.url!!
                                )
                            )
                        )
                    } else {
                        Observable.just(
                            HealthCareSubsidyStatusResult.EffectResult(
                                HealthCareSubsidyStatusEffect.CloseClickEffect
                            )
                        )
                    }).map { ISLce.Content(it) as ISLce<HealthCareSubsidyStatusResult> }
                        .onErrorReturn { ISLce.Error(throwable = it) }
                )
            }

        // Close clicks skip Loading and go straight to Content. In state this only clears
        // isLoading and error.
        val closeClickEvent = shared.ofType(HealthCareSubsidyStatusEvent.CloseClickEvent::class.java)
            .map {
                ISLce.Content(
                    HealthCareSubsidyStatusResult.EffectResult(
                        HealthCareSubsidyStatusEffect.CloseClickEffect
                    )
                ) as ISLce<HealthCareSubsidyStatusResult>
            }

        // A present url routes to Route.DeepLink. Otherwise the help center screen for this topic
        // is opened.
        val  helpClickEvent= shared.ofType(HealthCareSubsidyStatusEvent.HelpClickEvent::class.java)
            .map {
                ISLce.Content(
                    HealthCareSubsidyStatusResult.EffectResult(
                        HealthCareSubsidyStatusEffect.HelpClickEffect(
                            if(it.url.isNotEmptyNorNull()) Route.DeepLink(it.url!!) else Route.HelpCenter.Screen(
                                ISHelpCenterScreen.Earnings.HealthCareSubsidy
                            )
                        )
                    )
                ) as ISLce<HealthCareSubsidyStatusResult>
            }

        return Observable.mergeArray(screenLoadEvent, ctaClickedEvent, closeClickEvent ,helpClickEvent)
    }

    /**
     * Only Content results can yield effects. An EffectResult emits its effect, and any other
     * packet, such as ContentLoadedResult, emits nothing. concatMap keeps the effects in result
     * order.
     */
    override fun resultsToEffects(shared: Observable<ISLce<HealthCareSubsidyStatusResult>>): Observable<HealthCareSubsidyStatusEffect> {
        return shared
            .ofType(ISLce.Content::class.java)
            .concatMap<HealthCareSubsidyStatusEffect> {
                when (val contentPacket = it.contentPacket as HealthCareSubsidyStatusResult) {
                    is HealthCareSubsidyStatusResult.EffectResult -> {
                        Observable.just(contentPacket.effect)
                    }

                    else -> Observable.empty()
                }
            }
    }

    /**
     * For a CTA click that emits Loading then Content(EffectResult), isLoading goes true then
     * false while the loaded fields stay as they were. Error keeps earlier content and only sets
     * error.
     */
    override fun updateStateWithResult(
        state: HealthCareSubsidyStatusState,
        result: ISLce<HealthCareSubsidyStatusResult>
    ): HealthCareSubsidyStatusState = when (result) {
        is ISLce.Content -> {
            when (val contentPacket = result.contentPacket as HealthCareSubsidyStatusResult) {
                is HealthCareSubsidyStatusResult.ContentLoadedResult -> state.copy(
                    showBackButton = contentPacket.content.showBackButton,
                    title = contentPacket.content.title,
                    imageUrl = contentPacket.content.imageUrl,
                    body = contentPacket.content.body,
                    helpArticleUrl = contentPacket.content.helpArticleUrl,
                    primaryActionTitle = contentPacket.content.primaryAction?.title,
                    primaryActionUrl = contentPacket.content.primaryAction?.url,
                )

                else -> state
            }.copy(isLoading = false, error = null)
        }

        is ISLce.Error -> state.copy(isLoading = false, error = result.throwable)
        is ISLce.Loading -> state.copy(isLoading = true, error = null)
    }

}
