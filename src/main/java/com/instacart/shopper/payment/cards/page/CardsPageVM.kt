/*
 * Drives the payment cards landing page as an MVI view model, turning UI events into results and
 * results into one-shot effects or a new page state. A screen load fetches the driver and the card
 * data together and resolves the digital card state; the resulting ScreenLoaded result makes
 * updateStateWithResult rebuild the page's component list. Every other event becomes an
 * EffectResult for a sheet, a link, navigation or an error, often after an analytics event is
 * logged. Events backed by network calls turn their failures into Error effects, so the merged
 * event stream keeps running. The onboarding flag from the latest load is kept in a field and
 * attached to every analytics event sent here.
 */
package com.instacart.shopper.payment.cards.page

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.data.driver.ISDriver
import com.instacart.shopper.log.Codeowner_sharedshopper_payment_cards_pageimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.network.ISResultCompleted
import com.instacart.shopper.payment.cards.PaymentCardsHelperImpl
import com.instacart.shopper.payment.cards.PaymentCardsRepoImpl
import com.instacart.shopper.payment.cards.R
import com.instacart.shopper.payment.cards.Step
import instacart.fulfillment.public_apis.payment_cards.v1.ActionType
import instacart.fulfillment.public_apis.payment_cards.v1.CardType
import instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsResponse
import instacart.fulfillment.public_apis.payment_cards.v1.Status
import io.reactivex.rxjava3.core.Observable

/**
 * The repo supplies card data and step calls, the translator supplies string resources, the driver
 * repo supplies the country flags that decide physical card availability, and roulette evaluates
 * the feature toggle. State starts as CardsPageState.empty() until the first ScreenLoaded result
 * arrives.
 */
internal class CardsPageVM constructor(
    private val repo: PaymentCardsRepoImpl,
    private val translator: CardsPageContentTranslator,
    private val driverRepo: ISDriverRepoApi,
    private val paymentCardsHelper: PaymentCardsHelperImpl,
    private val analytics: AnalyticsApi,
    private val roulette: CardsRouletteImpl
) : MviVM<CardsPageEvent, CardsPageResult, CardsPageState, CardsPageEffect>(
        state = CardsPageState.empty()
) {

    /**
     * Written on each ScreenLoad and read by both tracking helpers, so a click tracked before the
     * first load reports false.
     */
    private var isOnboarding = false

    /**
     * Logs an action_click on the landing page; a null actionName goes into the property map as
     * null, and screen_version is always "refactor".
     */
    private fun trackActionClick(
            cardType: CardType,
            actionType: ActionType,
            actionName: String?
    ) {
        analytics.track(
                AnalyticsEvent(
                        event = "payment_cards.landing_page",
                        action = "action_click",
                        properties = mapOf(
                                "card_type" to cardType.name,
                                "action_type" to actionType.name,
                                "action_name" to actionName,
                                "is_onboarding" to isOnboarding,
                                "screen_version" to "refactor"
                        )
                )
        )
    }

    private fun trackRowClick(
            cardType: CardType,
            cardStatus: Status?
    ) {
        // Reduces the status to a single label with active taking priority: an active card that
        // also has a card_error reports "active", and a null status reports "inactive".
        val status = when {
            cardStatus?.active == true -> "active"
            cardStatus?.card_error != null -> "error"
            else -> "inactive"
        }
        analytics.track(
                AnalyticsEvent(
                        event = "payment_cards.landing_page",
                        action = "card_click",
                        properties = mapOf(
                                "card_type" to cardType.name,
                                "card_status" to status,
                                "is_onboarding" to isOnboarding,
                                "screen_version" to "refactor"
                        )
                )
        )
    }

    /**
     * Wraps any error reaching the VM as an Error effect; updateStateWithResult leaves state
     * unchanged for EffectResult, so errors surface only as effects.
     */
    override fun errorResult(error: Throwable): CardsPageResult {
        return EffectResult(Error(error))
    }

    /**
     * Each event type gets its own branch, and mergeArray interleaves the results of all branches
     * as they arrive.
     */
    override fun eventToResults(events: Observable<CardsPageEvent>): Observable<out CardsPageResult> = with(events) {
        return Observable.mergeArray(
                ofType(ScreenLoad::class.java).switchMap { event: ScreenLoad ->
                    isOnboarding = event.isOnboarding
                    // switchMap drops a load that is still in flight when a new ScreenLoad
                    // arrives. zip waits for both the driver and the card response, then builds a
                    // model with the digital state preset to BE_CONTROLLED. A missing
                    // physicalPaymentCard flag counts as available. alwaysShowPhysicalCard is true
                    // unless the hide toggle evaluates true.
                    Observable.zip<ISDriver, GetPaymentCardsResponse, GetPaymentCardsResponseModel>(
                            driverRepo.singleDriver().toObservable(),
                            repo.getCardPageData().toObservable(),
                            { driver: ISDriver, response: GetPaymentCardsResponse ->
                                GetPaymentCardsResponseModel(
                                    response,
                                    DigitalCardState.BE_CONTROLLED,
                                    driver.country.featureFlags.physicalPaymentCard
                                        ?: true,
                                    !roulette.client.evaluate(FeatureToggle("mp_shopper_txn_hide_physical_card")),
                                    event.isOnboarding
                                )
                            })
                            .flatMap(DigitalCardStateLoader(this@CardsPageVM, event))
                },
                ofType(ShowCardErrorSheet::class.java).map { event: ShowCardErrorSheet ->
                    val cardType: CardType = event.cardType
                    // This branch expects the event to carry a status with a card_error; the sheet
                    // shows that error, and the tap is tracked as a row click.
                    val cardStatus: Status = event.cardStatus!!
                    trackRowClick(cardType, cardStatus)
                    EffectResult(
                            ShowCardErrorSheetEffect(cardStatus.card_error!!)
                    )
                },
                ofType(ConfirmDeactivateCard::class.java).flatMap { event: ConfirmDeactivateCard ->
                    repo.paymentCardsEndpoint.reportMarqetaCard()!!
                            .toObservable()
                            .map { result: ISResultCompleted ->
                                if (result.isSuccessful) {
                                    // A successful report leads to card reordering. An
                                    // unsuccessful result becomes an Error carrying the server's
                                    // error message, and a thrown error is caught by onErrorReturn
                                    // below. Because this branch uses flatMap, repeated
                                    // confirmations each send their own request.
                                    EffectResult(
                                            NavigateToReorderCard()
                                    )
                                } else {
                                    EffectResult(
                                            Error(Throwable(result.meta.errorMessage))
                                    )
                                }
                            }
                            .onErrorReturn { error: Throwable ->
                                EffectResult(Error(error))
                            }
                },
                ofType(ActionReportCard::class.java).map { event: ActionReportCard ->
                    val cardType: CardType = event.cardType
                    // Each Action* branch logs an action_click with a fixed action type and then
                    // emits its effect. ErrorSheetActionLink and OpenHelpCenter further down emit
                    // their effects without any tracking.
                    val actionType: ActionType = ActionType.ACTION_TYPE_REPORT_CARD
                    trackActionClick(cardType, actionType, event.actionName)
                    EffectResult(
                            ShowReportCardSheet()
                    )
                },
                ofType(ActionViewCardInWallet::class.java).map { event: ActionViewCardInWallet ->
                    val cardType: CardType = event.cardType
                    val actionType: ActionType = ActionType.ACTION_TYPE_VIEW_CARD_IN_WALLET
                    trackActionClick(cardType, actionType, event.actionName)
                    EffectResult(
                            ViewCardInWallet()
                    )
                },
                ofType(ActionLink::class.java).map { event: ActionLink ->
                    val cardType: CardType = event.cardType
                    val actionType: ActionType = ActionType.ACTION_TYPE_LINK
                    trackActionClick(cardType, actionType, event.actionName)
                    EffectResult(
                            PerformActionLink(event.link)
                    )
                },
                ofType(ErrorSheetActionLink::class.java).map { event: ErrorSheetActionLink ->
                    EffectResult(
                            PerformActionLink(event.link)
                    )
                },
                ofType(RowLink::class.java).map { event: RowLink ->
                    val cardType: CardType = event.cardType
                    // Row taps are tracked with the card's status, which may be null here and is
                    // then reported as "inactive".
                    trackRowClick(cardType, event.cardStatus)
                    EffectResult(
                            PerformActionLink(event.link)
                    )
                },
                ofType(OpenHelpCenter::class.java).map { OpenHelpCenter ->
                    val effect =
                            EffectResult(
                                    OpenHelpCenterEffect()
                            )
                    effect
                },
                ofType(AddCardToWallet::class.java).map { event: AddCardToWallet ->
                    val cardType: CardType = event.cardType
                    // The physical card availability from the event is passed through to the
                    // effect unchanged.
                    trackRowClick(cardType, event.cardStatus)
                    EffectResult(
                            AddCardToWalletEffect(event.physicalPaymentCardAvailable)
                    )
                },
                ofType(DigitalCardNotSupported::class.java).map { supported: DigitalCardNotSupported ->
                    val cardType: CardType = supported.cardType
                    trackRowClick(cardType, supported.cardStatus)
                    EffectResult(
                            DigitalCardNotSupportedEffect()
                    )
                },
                ofType(CompletePaymentCardStep::class.java).flatMap { completePaymentCardStep: CompletePaymentCardStep? ->
                    repo.completePaymentCardStepEvent()
                            .toObservable()
                            .map { _: Step ->
                                val effect =
                                        EffectResult(
                                                CloseScreen()
                                        )
                                // The Step value is ignored: finishing the step always closes the
                                // screen, and a failure becomes an Error effect instead.
                                effect
                            }
                            .onErrorReturn { error: Throwable ->
                                EffectResult(Error(error))
                            }
                },
                ofType(GoBack::class.java).flatMap { _: GoBack ->
                    repo.postGoBackEvent()
                            .toObservable()
                            .map { _: Step ->
                                val effect =
                                        EffectResult(
                                                CloseScreen()
                                        )
                                // Going back takes the same path, so CloseScreen is emitted only
                                // after the repo call succeeds.
                                effect
                            }
                            .onErrorReturn { error: Throwable ->
                                EffectResult(Error(error))
                            }
                }
        )
    }

    /**
     * Only EffectResult produces an effect. ScreenLoaded changes state alone, so it yields an
     * empty observable.
     */
    override fun resultsToEffects(results: Observable<CardsPageResult>): Observable<out CardsPageEffect> {
        return results.flatMap { result: CardsPageResult ->
            when (result) {
                is EffectResult -> Observable.just(result.effect)
                is ScreenLoaded -> Observable.empty<CardsPageEffect>()
            }
        }
    }

    /**
     * ScreenLoaded rebuilds the whole content list from scratch, so no rows from an earlier load
     * survive.
     */
    override fun updateStateWithResult(
            state: CardsPageState,
            result: CardsPageResult
    ): CardsPageState = when (result) {
        is EffectResult -> state
        is ScreenLoaded -> {
            val data = result.data
            val rawData = data.rawData
            val resources = translator.resources
            val content = ArrayList<CardsPageUIComponent>()
            // During onboarding, the subtitle is a fixed header chosen by whether the list holds
            // any digital card, and the server subtitle is ignored. Otherwise the server subtitle
            // wins, with the generic payment cards string as the fallback.
            val subtitle = if (data.isOnboarding) {
                resources.getString(
                        if (rawData.cards.find { it.card_type == CardType.CARD_TYPE_DIGITAL_MARQETA } == null) {
                            R.string.header_google_pay_not_supported
                        } else {
                            R.string.header_google_pay_supported
                        }
                )
            } else {
                rawData.subtitle ?: resources.getString(R.string.payment_cards)
            }
            content.add(CardsPageUIComponent.Subtitle(subtitle))
            // Each card adds at most one row and then all of its sections. Example: with cards
            // [physical, digital], the physical card unavailable and alwaysShowPhysicalCard false,
            // the list is Subtitle, the physical sections, Divider, the digital row, the digital
            // sections, Padding.
            rawData.cards.forEachIndexed { index, card ->
                val physicalPaymentCardAvailable = data.physicalPaymentCardAvailable
                // Ordinals: 2 is the physical card, 1 the digital card, 0 the unknown card type
                when (card.card_type.ordinal) {
                    2 -> {
                        // The physical row is left out only when the country flag disables it and
                        // the hide toggle is on; its sections are still added.
                        if (physicalPaymentCardAvailable || data.alwaysShowPhysicalCard) {
                            content.add(
                                    CardsPageUIComponent.CardRow(
                                            card,
                                            physicalPaymentCardAvailable,
                                            DigitalCardState.BE_CONTROLLED
                                    )
                            )
                        }
                    }
                    // Only the digital row uses digitalCardSpecialState; physical rows always get
                    // BE_CONTROLLED.
                    1 -> {
                        content.add(
                                CardsPageUIComponent.CardRow(
                                        card,
                                        physicalPaymentCardAvailable,
                                        data.digitalCardSpecialState
                                )
                        )
                    }
                    // An unknown card type gets no row and is logged as an error, but its sections
                    // are still added below.
                    0 -> {
                        val team: Team? = Codeowner_sharedshopper_payment_cards_pageimpl.CODEOWNER
                        // The team logger lookup expects teamTimberLoggers to hold an entry for
                        // the code owner's team.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e(IllegalArgumentException("CARD_TYPE_UNKNOWN sent"))
                    }
                    else -> {
                    }
                }
                for (section in card.sections) {
                    content.add(CardsPageUIComponent.UISection(card.card_type, card.status, section))
                }
                // Dividers go only between cards and Padding only after the last card, so an empty
                // card list leaves just the Subtitle.
                if (index < rawData.cards.lastIndex) {
                    content.add(CardsPageUIComponent.Divider)
                }
                if (index == rawData.cards.lastIndex) {
                    content.add(CardsPageUIComponent.Padding)
                }
            }
            // The positional arguments follow CardsPageState's declared order; the title comes
            // straight from the response.
            state.copy(false, rawData.title, content)
        }
    }
}
