/*
 * Turns card page events into results, effects and screen state for a payment card screen. Each
 * event type in eventToResults is filtered out of the raw stream and mapped, sometimes through the
 * repository, into a result. resultsToEffects forwards only EffectResult payloads as one-off
 * effects, while updateStateWithResult folds only ScreenLoaded into the displayed state. Action
 * clicks log an analytics event before emitting their effect, and errors are wrapped into Error
 * effects rather than stored in state.
 */
package com.instacart.shopper.payment.card.page

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.payment.cards.PaymentCardsRepoImpl

import instacart.fulfillment.public_apis.payment_cards.v1.ActionType

import io.reactivex.rxjava3.core.Observable

/**
 * State starts with loading set to true, and only a ScreenLoaded result clears it.
 */
class CardPageVM constructor(
    private val repo: PaymentCardsRepoImpl,
    private val translator: CardPageContentTranslator,
    private val analytics: AnalyticsApi
) : MviVM<CardPageEvent, CardPageResult, CardPageState, CardPageEffect>(CardPageState(loading = true)) {

    /**
     * Errors become an Error effect, which resultsToEffects passes on like any other EffectResult,
     * so failures surface as effects and leave the state untouched.
     */
    override fun errorResult(e: Throwable): CardPageResult = EffectResult(Error(e))

    override fun eventToResults(rawEvents: Observable<CardPageEvent>): Observable<CardPageResult> {
        // Each event type is split out with ofType and the mapped streams are merged, so results
        // arrive in completion order; because flatMap is used, a slow page load for an earlier
        // ScreenLoad may land after a later one.
        return Observable.mergeArray(
            rawEvents.ofType(ScreenLoad::class.java).flatMap { repo.getCardPageData(it.cardType).toObservable().map { response -> ScreenLoaded(response) } },
            rawEvents.ofType(ConfirmDeactivateCard::class.java).flatMap { repo.paymentCardsEndpoint.reportMarqetaCard()!!.toObservable().map { if (it.isSuccessful) EffectResult(NavigateToReorderCard()) else EffectResult(Error(Throwable(it.meta.errorMessage))) }.onErrorReturn { EffectResult(Error(it)) } },
            rawEvents.ofType(ActionReportCard::class.java).map {
              // Tracking runs synchronously inside map, so the click is logged before the sheet
              // effect is emitted; the three action handlers differ only in action type and
              // effect.
              analytics.track(
                AnalyticsEvent(
                  event = "payment_cards.card_page",
                  action = "action_click",
                  properties = mapOf(
                    "card_type" to it.cardType.name,
                    "action_type" to ActionType.ACTION_TYPE_REPORT_CARD.name,
                    "action_name" to it.actionName,
                    "screen_version" to "refactor"
                  )
                )
              )

              EffectResult(ShowReportCardSheet())
            },
            rawEvents.ofType(ActionViewCardInWallet::class.java).map {
              analytics.track(
                AnalyticsEvent(
                  event = "payment_cards.card_page",
                  action = "action_click",
                  properties = mapOf(
                    "card_type" to it.cardType.name,
                    "action_type" to ActionType.ACTION_TYPE_VIEW_CARD_IN_WALLET.name,
                    "action_name" to it.actionName,
                    "screen_version" to "refactor"
                  )
                )
              )
              EffectResult(ViewCardInWallet())
            },
            rawEvents.ofType(ActionLink::class.java).map {
              analytics.track(
                AnalyticsEvent(
                  event = "payment_cards.card_page",
                  action = "action_click",
                  properties = mapOf(
                    "card_type" to it.cardType.name,
                    "action_type" to ActionType.ACTION_TYPE_LINK.name,
                    "action_name" to it.actionName,
                    "screen_version" to "refactor"
                  )
                )
              )
              EffectResult(PerformActionLink(link = it.link))
            },
            rawEvents.ofType(OpenHelpCenter::class.java).map { EffectResult(OpenHelpCenterEffect()) }
        )
    }

    override fun resultsToEffects(observableResult: Observable<CardPageResult>): Observable<CardPageEffect> {
        // concatMap keeps results in order; anything that is not an EffectResult, such as
        // ScreenLoaded, yields no effect.
        return observableResult.concatMap {
            if (it is EffectResult) {
                Observable.just(it.effect)
            } else {
                Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(currentState: CardPageState, result: CardPageResult): CardPageState {
        // Only ScreenLoaded changes state; every other result returns the current state as is.
        return when (result) {
            is ScreenLoaded -> {
                val title = result.data.title
                // The page shows the first card: padding, the card, its status, then its sections
                // separated by dividers and closed by padding.
                val content = ArrayList<CardPageUIComponent>()
                // first() throws if the response has no cards, and any cards after the first are
                // ignored.
                val card = result.data.cards.first()
                content.add(CardPageUIComponent.Padding)
                content.add(CardPageUIComponent.UICard(card))
                content.add(CardPageUIComponent.CardStatus(card.status))
                // For three sections this gives Padding, UICard, CardStatus, S0, Divider, S1,
                // Divider, S2, Padding; with no sections the loop never runs, so the list ends at
                // CardStatus without closing padding.
                card.sections.forEachIndexed { index, section ->
                    content.add(CardPageUIComponent.UISection(card.card_type, card.status, section))
                    if (index < card.sections.lastIndex) {
                        content.add(CardPageUIComponent.Divider)
                    }
                    if (index == card.sections.lastIndex) {
                        content.add(CardPageUIComponent.Padding)
                    }
                }
                // The whole content list is rebuilt on each load rather than merged with the
                // previous one.
                currentState.copy(
                    loading = false,
                    pageTitle = title,
                    pageContent = content
                )
            }
            else -> currentState
        }
    }
}
