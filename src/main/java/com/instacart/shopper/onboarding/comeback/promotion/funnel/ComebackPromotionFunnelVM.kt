/*
 * Turns events from the comeback promotion screen into results, state and one-off effects. A
 * ScreenLoad event fetches the welcome intro on the IO dispatcher and emits Loading, then either
 * the built screen content or ApiFailure. Actions in the header and footer feed back in as
 * ButtonClicked events. Each result goes two ways: updateStateWithResult folds it into
 * ComebackPromotionFunnelState, and resultsToEffects maps clicks, help and failures to navigation,
 * action or silent-failure effects.
 */
package com.instacart.shopper.onboarding.comeback.promotion.funnel

import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelEvent.ButtonClicked
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelEvent.HelpClicked
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelEvent.ScreenLoad
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelResult.ApiFailure
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelResult.ButtonClickedResult
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelResult.HelpClickedResult
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelResult.Loading
import com.instacart.shopper.onboarding.comeback.promotion.funnel.ComebackPromotionFunnelResult.PromotionScreenResult
import com.instacart.shopper.onboarding.utils.renderers.toRender
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.onboarding.utils.renderers.action.toRender

import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.GetWelcomeIntroRequest
import instacart.fulfillment.public_apis.onboarding.welcome_intro.v1.WelcomeIntroServiceApi

import io.reactivex.rxjava3.core.Observable

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

/**
 * The api, transformers and dispatcher are used only inside the stream mappers below. The initial
 * state is the default, so the screen shows loading before any event arrives.
 */
class ComebackPromotionFunnelVM(
    val api: WelcomeIntroServiceApi,
    val transformers: ProtoActionTransformers,
    val ioCoroutineDispatcher: CoroutineDispatcher
) : MviVM<ComebackPromotionFunnelEvent, ComebackPromotionFunnelResult, ComebackPromotionFunnelState, ComebackPromotionFunnelEffect>
    (ComebackPromotionFunnelState()) {

    override fun eventToResults(input: Observable<ComebackPromotionFunnelEvent>): Observable<ComebackPromotionFunnelResult> {
        // flatMap does not cancel an earlier request, so each ScreenLoad starts its own fetch, and
        // results from overlapping fetches may interleave.
        val load = input.ofType(ScreenLoad::class.java)
            .flatMap {
                val obs = rxSingle(ioCoroutineDispatcher) {
                    // The request is built with default fields only. rxSingle runs the suspend
                    // call on ioCoroutineDispatcher and passes its return value or thrown error to
                    // the Single.
                    api.GetWelcomeIntro(GetWelcomeIntroRequest())
                }.map<ComebackPromotionFunnelResult> { response ->
                    PromotionScreenResult(
                        screenHeader = response.header_?.toRender { action ->
                            processInput(ButtonClicked(action))
                        },
                        lottieUrl = response.content?.lottie_url,
                        footerRender = response.footer?.toRender { action ->
                            processInput(ButtonClicked(action))
                        },
                        promoCard = response.content?.promo_cards?.firstOrNull(),
                        screenMessage = response.content?.description?.text ?: ""
                    )
                }.onErrorReturn {
                    // Any error becomes ApiFailure, so the load stream never terminates with an
                    // error.
                    ApiFailure(it)
                }.toObservable()
                // Emit Loading before the screen content or failure
                Observable.concat(listOf(Observable.just<ComebackPromotionFunnelResult>(Loading), obs))
            }
        // Clicks from the header, the footer or nested actions all arrive here through
        // processInput, and each carries its action unchanged to resultsToEffects.
        val click = input.ofType(ButtonClicked::class.java)
            .map {
                ButtonClickedResult(it.action)
            }

        val helpClicked = input.ofType(HelpClicked::class.java)
            .map {
                HelpClickedResult
            }
        // Merging keeps the branches independent, so a slow load does not hold back click or help
        // results.
        return Observable.mergeArray(load, click, helpClicked)
    }

    override fun resultsToEffects(result: Observable<ComebackPromotionFunnelResult>): Observable<ComebackPromotionFunnelEffect> {
        return result.flatMap {
            // Loading and PromotionScreenResult only change state; empty() adds no effect to the
            // merged output.
            when (it) {
                is HelpClickedResult -> {
                    Observable.just(ComebackPromotionFunnelEffect.NavigateToHelp)
                }
                is ButtonClickedResult -> {
                    // The action is rendered again with the transformers, with null as the second
                    // argument, and its callback sends nested actions back in as ButtonClicked.
                    // When the render returns null, no effect is emitted and the click is dropped.
                    it.action.toRender(transformers, null) { action ->
                        processInput(ButtonClicked(action))
                    }?.let { action ->
                        Observable.just<ComebackPromotionFunnelEffect>(ComebackPromotionFunnelEffect.ActionClicked(action))
                    } ?: Observable.empty()
                }
                is ApiFailure -> Observable.just(ComebackPromotionFunnelEffect.FailSilently(it.error))
                else -> Observable.empty()
            }
        }
    }

    /**
     * Example: ScreenLoad gives Loading, which sets loading to true, and then
     * PromotionScreenResult, which fills the content and sets loading to false. On ApiFailure,
     * loading becomes false and any earlier content stays.
     */
    override fun updateStateWithResult(
        state: ComebackPromotionFunnelState,
        result: ComebackPromotionFunnelResult
    ): ComebackPromotionFunnelState {
        // Clicks, help and failures fall to else, which clears loading but changes no content
        // field.
        return when (result) {
            is PromotionScreenResult -> state.copy(
                loading = false,
                screenHeader = result.screenHeader,
                lottieUrl = result.lottieUrl,
                footerRender = result.footerRender,
                promoCard = result.promoCard,
                screenMessage = result.screenMessage
            )
            is Loading -> state.copy(loading = true)
            else -> state.copy(loading = false)
        }
    }
}
