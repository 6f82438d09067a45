/*
 * Drives the instant cashout landing screen as an MVI view model: user events become ISLce-wrapped
 * results, results are folded into InstantCashoutState, and some results also become one-shot
 * navigation or error effects. A screen load fetches payout details, optionally for a chosen card,
 * and the reducer rebuilds the cashout button and the payment method list from them. A cashout
 * click waits for loaded payout details, tracks analytics, calls the cashout endpoint and reports
 * Loading, then Content or Error, all carrying the same packet. Row and button callbacks built in
 * the reducer call processInput, so selecting a card or tapping a banner feeds new events back
 * into eventToResults.
 */
package com.instacart.shopper.earnings.cashout

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.PaymentIcons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.ServiceMessageSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.utils.android.ext.Direction
import com.instacart.shopper.earnings.cashout.impl.R as CashoutImplR
import com.instacart.shopper.earnings.endpoint.InstantCashoutApiImpl
import com.instacart.shopper.earnings.payment.method.row.R as PaymentMethodRowR
import com.instacart.shopper.earnings.payment.methods.ui.PaymentMethodRowSpec
import com.instacart.shopper.earnings.payment.methods.ui.rowSpec
import com.instacart.shopper.earnings.payment.methods.ui.withAttributes
import com.instacart.shopper.log.Codeowner_sharedshopper_earnings_cashoutimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.ISHelpCenterScreen
import com.instacart.shopper.task.platform.TaskPlatformRouletteImpl
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Observable
import java.util.Locale

/**
 * The initial state has nothing loaded: no payout details, no payment method section, no transfer
 * animation, and a disabled button with the empty label and a no-op click. The button becomes
 * usable only after a successful ScreenLoadResult replaces it.
 */
class CashoutLandingPageVM(
    val instantCashoutApi: InstantCashoutApiImpl,
    val earningsAnalytics: TaskPlatformRouletteImpl
) : ISMviVM<InstantCashoutEvent, InstantCashoutResult, InstantCashoutState, InstantCashoutEffect>(
    initialState = InstantCashoutState(
        isLoading = false,
        cashoutButtonSpec = ButtonSpec(
            text = ResourceText(R.string.is_instant_cashout_button_empty),
            onClick = {},
            loading = false,
            enabled = false,
            type = ButtonType.Primary,
        ),
        transferAnimationSpec = null,
        payoutDetails = null,
        paymentMethodsSection = null,
    )
){
    // Maps each event type through its own branch and merges all branches into one result stream.
    // Branches that return Observable.empty() only record analytics and produce no result, so they
    // change neither state nor effects.
    override fun eventToResults(observable: Observable<InstantCashoutEvent>): Observable<ISLce<InstantCashoutResult>> {
        // mergeArray runs every branch at once, so events of different types never wait on each
        // other. In the screen load and cashout branches, filterValues drops a null card id, so
        // the request map is empty rather than holding a null value. switchMap means a new event
        // of the same type disposes the previous inner stream, so a second ScreenLoadEvent drops a
        // load still in flight.
        return Observable.mergeArray(
            observable.ofType(InstantCashoutEvent.ScreenLoadEvent::class.java).switchMap { event ->
                Observable.concatArray(
                    Observable.just(ISLce.Loading()),
                    instantCashoutApi.endpoint.getPayoutDetailsForInstantCashout(
                        mapOf(
                            "selected_card_id" to event.selectedCardId,
                        ).filterValues { it != null }
                    )
                        .map { response ->
                            InstantCashoutApiImpl.getPayoutDetailsForInstantCashoutMapper(response)
                        }
                        .toObservable().map<ISLce<InstantCashoutResult>> { payoutDetails ->
                            if (!payoutDetails.earningsSection.lineItems.isNullOrEmpty()) {
                                // Content is emitted only when the mapped details have at least
                                // one earnings line item; a null or empty list takes the throw
                                // below instead.
                                ISLce.Content(InstantCashoutResult.ScreenLoadResult(payoutDetails))
                            } else {
                                // The throw inside map is caught by the onErrorReturn below, so an
                                // empty line item list ends the same way as a network failure: an
                                // Error carrying ScreenLoadResult(null).
                                throw Exception("Expected RLS items are empty or missing!")
                            }
                        }
                        .onErrorReturn {
                            // The ScreenLoadResult(null) packet tells resultsToEffects this was a
                            // load failure, which shows the generic error. The reducer resets the
                            // loading flags but leaves the earlier payoutDetails and payment
                            // method section in place.
                            ISLce.Error(InstantCashoutResult.ScreenLoadResult(null), it)
                        }
                )
            },

            // Attempt a cashout
            observable.ofType(InstantCashoutEvent.CashoutButtonClickedEvent::class.java).switchMap {
                // Waits for the first state whose payoutDetails is set and uses only that one, so
                // a click before any successful load stays pending until details arrive. Because
                // the outer operator is switchMap, another click disposes this chain, and the
                // result of a cashout request already in flight is then never emitted.
                viewState.filter { state -> state.payoutDetails != null }.take(1).switchMap { state ->
                    val selectedMethodId = state.paymentMethodsSection?.selectedMethodId
                    // The same result object is the Loading, Content and Error packet, so the
                    // reducer and the effect mapping can tell every stage of this request apart
                    // from a screen load.
                    val result = InstantCashoutResult.CashoutButtonClickedResult(selectedMethodId)
                    // The tap event is recorded once loaded state is available, before the request
                    // is made.
                    earningsAnalytics.track(
                        AnalyticsEvent(
                            event = "cashout.cashout_tapped",
                            properties = emptyMap()
                        )
                    )
                    // concatArray emits Loading first, which starts the transfer animation in the
                    // reducer, and subscribes to the cashout request only after that.
                    Observable.concatArray(
                        Observable.just(ISLce.Loading(result)),
                        instantCashoutApi.endpoint.cashout(mapOf(
                            "selected_card_id" to selectedMethodId
                        ).filterValues { it != null }
                        )
                        .doOnSuccess {
                            // Success is tracked before the value is mapped to Content, so
                            // analytics records the outcome even if a later step fails.
                            earningsAnalytics.track(
                                AnalyticsEvent(
                                    event = "cashout.cashout_complete",
                                    properties = mapOf(
                                        "success" to true,
                                    )
                                )
                            )
                        }.doOnError {
                            // Failure is tracked here and the error then continues to
                            // onErrorReturn, which turns it into an Error result instead of ending
                            // the merged stream.
                            earningsAnalytics.track(
                                AnalyticsEvent(
                                    event = "cashout.cashout_complete",
                                    properties = mapOf(
                                        "success" to false,
                                    )
                                )
                            )
                        }.toObservable().map<ISLce<InstantCashoutResult>> {
                            // The endpoint's response is discarded; the reducer only needs the
                            // packet to stop loading and clear the animation, and the effect
                            // mapping sends FinishCashoutUiEffect.
                            ISLce.Content(result)
                        }.onErrorReturn {
                            // Passing the throwable is what lets resultsToEffects build
                            // DetailedErrorViewEffect from it.
                            ISLce.Error(result, it)
                        }
                    )
                }
            },

            // Go to help center for cashout help
            observable.ofType(InstantCashoutEvent.QuickHelpClickEvent::class.java).map { ISLce.Content(InstantCashoutResult.QuickHelpClickResult())},

            // Go to cashout help article screen
            observable.ofType(InstantCashoutEvent.HelpArticleClickEvent::class.java).map { ISLce.Content(InstantCashoutResult.HelpArticleClickResult()) },

            observable.ofType(InstantCashoutEvent.AddDebitCard::class.java).switchMap {
                // Analytics runs as a side effect inside switchMap, once per AddDebitCard event,
                // before the result is emitted.
                earningsAnalytics.track(
                    AnalyticsEvent(
                        event = "cashout.debit_card_add_tapped",
                        properties = emptyMap()
                    )
                )
                // The reducer leaves state unchanged for this result; only the AddDebitCard effect
                // reacts to it.
                Observable.just(ISLce.Content(InstantCashoutResult.AddDebitCard()))
            },

            //Edit payment method
            observable.ofType(InstantCashoutEvent.EditDebitCard::class.java).switchMap {
                // Edit taps are only tracked; returning an empty stream means no state change and
                // no effect.
                earningsAnalytics.track(
                    AnalyticsEvent(
                        event = "cashout.debit_card_edit_tapped",
                        properties = emptyMap()
                    )
                )
                // No result is produced, so nothing downstream sees this event.
                Observable.empty()
            },

            // Cancel on edit
            observable.ofType(InstantCashoutEvent.EditDebitCardCancelled::class.java).switchMap {
                // As with the edit tap, only analytics records the cancel.
                earningsAnalytics.track(
                    AnalyticsEvent(
                        event = "cashout.debit_card_edit_cancel",
                        properties = emptyMap()
                    )
                )
                // No result is produced for a cancelled edit.
                Observable.empty()
            },

            // Base screen reload after cashout transfer animation is done
            observable.ofType(InstantCashoutEvent.CashoutTransferDoneButtonClickEvent::class.java).map {
                // State is left unchanged; resultsToEffects turns this into
                // DismissAndReloadLandingScreen.
                ISLce.Content(InstantCashoutResult.DismissReloadLandingScreen())
            },

            // Handle deeplink clicks
            observable.ofType(InstantCashoutEvent.LaunchTooltipDeepLink::class.java).switchMap {
                // The tapped url goes into the analytics properties before the same url is
                // forwarded as a LaunchDeepLink result.
                earningsAnalytics.track(
                    AnalyticsEvent(
                        event = "cashout.deeplink_tapped",
                        properties = mapOf(
                            "url" to it.url
                        )
                    )
                )
                // Becomes a Launch effect with Route.DeepLink and no transition direction.
                Observable.just(ISLce.Content(InstantCashoutResult.LaunchDeepLink(it.url)))
            },

            observable.ofType(InstantCashoutEvent.LaunchPaymentMethod::class.java).switchMap {
                // No analytics here; resultsToEffects maps this to the payment methods route.
                Observable.just(ISLce.Content(InstantCashoutResult.LaunchPaymentMethod))
            },

            // Handle apply card deeplink clicks
            observable.ofType(InstantCashoutEvent.LaunchApplyCardDeepLink::class.java).switchMap {
                // Reuses the LaunchDeepLink result without analytics, so apply-card taps and
                // tooltip links share one navigation path.
                Observable.just(ISLce.Content(InstantCashoutResult.LaunchDeepLink(it.deepLink)))
            },

            // Launch new tooltip bottom sheet
            observable.ofType(InstantCashoutEvent.LaunchTooltipBottomSheet::class.java).switchMap {
                // The bottom sheet title is recorded in the analytics properties; nothing else
                // happens for this event.
                earningsAnalytics.track(
                    AnalyticsEvent(
                        event = "cashout.tooltip_content_tapped",
                        properties = mapOf(
                            "title" to it.title
                        )
                    )
                )
                // No result is produced for tooltip taps.
                Observable.empty()
            },

            // Handle back pressed of in the UI
            observable.ofType(InstantCashoutEvent.OnBackPressedEvent::class.java).map {
                // The reducer keeps state as it is; the matching effect is OnBackPressedEffect.
                ISLce.Content(InstantCashoutResult.OnBackPressedResult())
            }
        )
    }

    // Turns each result into zero or one effect. Loading never yields an effect. Content yields
    // navigation, dismissal or finish effects except for ScreenLoadResult. Error yields an error
    // view only for screen load and cashout failures; every other packet, including null, yields
    // nothing. The trailing false is flatMap's delayErrors flag, so an error reaching this stream
    // ends it at once.
    override fun resultsToEffects(results: Observable<ISLce<InstantCashoutResult>>): Observable<InstantCashoutEffect> {
        return results.flatMap({ lce: ISLce<InstantCashoutResult> ->
            return@flatMap when (lce) {
                is ISLce.Loading -> {
                    /* purposely empty, no UI side effects */
                    Observable.empty()
                }
                is ISLce.Content -> when (val p = lce.contentPacket) {
                    is InstantCashoutResult.ScreenLoadResult -> {
                        // Nothing to do on screen load
                        Observable.empty()
                    }
                    is InstantCashoutResult.HelpArticleClickResult -> Observable.just(InstantCashoutEffect.Launch(Route.HelpCenter.Article(
                        screen = ISHelpCenterScreen.Earnings.InstantCashout,
                        articleId = 76L), Direction.RIGHT_IN_LEFT_OUT))
                    is InstantCashoutResult.CashoutButtonClickedResult -> Observable.just(InstantCashoutEffect.FinishCashoutUiEffect())
                    is InstantCashoutResult.QuickHelpClickResult -> Observable.just(
                        InstantCashoutEffect.Launch(Route.HelpCenter.Screen(ISHelpCenterScreen.Earnings.InstantCashout), Direction.RIGHT_IN_LEFT_OUT))
                    is InstantCashoutResult.DismissReloadLandingScreen -> Observable.just(InstantCashoutEffect.DismissAndReloadLandingScreen())
                    is InstantCashoutResult.LaunchDeepLink -> Observable.just(InstantCashoutEffect.Launch(Route.DeepLink(p.url), null))
                    is InstantCashoutResult.OnBackPressedResult -> Observable.just(InstantCashoutEffect.OnBackPressedEffect())
                    is InstantCashoutResult.AddDebitCard -> Observable.just(InstantCashoutEffect.AddDebitCard())
                    is InstantCashoutResult.LaunchPaymentMethod -> Observable.just(InstantCashoutEffect.Launch(Route.Earnings.PaymentMethods("payment_methods"), null))
                }
                is ISLce.Error -> when (lce.errorPacket) {
                    is InstantCashoutResult.ScreenLoadResult -> Observable.just(InstantCashoutEffect.GenericErrorViewEffect())
                    is InstantCashoutResult.CashoutButtonClickedResult -> Observable.just(
                        InstantCashoutEffect.DetailedErrorViewEffect(
                            error = lce.throwable!!
                        )
                    )
                    is InstantCashoutResult.AddDebitCard,
                    is InstantCashoutResult.DismissReloadLandingScreen,
                    is InstantCashoutResult.HelpArticleClickResult,
                    is InstantCashoutResult.LaunchDeepLink,
                    is InstantCashoutResult.OnBackPressedResult,
                    is InstantCashoutResult.QuickHelpClickResult,
                    is InstantCashoutResult.LaunchPaymentMethod,
                    null -> Observable.empty()
                }
            }
        }, false)
    }

    // Folds one result into a new state using copy, so fields not named are carried over. Loading
    // with a cashout packet only sets the transfer animation, other Loading packets set the
    // loading flags, ScreenLoadResult content rebuilds the button and method list, cashout content
    // and every Error reset the loading flags and clear the animation, and all other content
    // leaves state untouched.
    override fun updateStateWithResult(
        state: InstantCashoutState,
        result: ISLce<InstantCashoutResult>,
    ): InstantCashoutState {
        // Loading for a cashout does not set isLoading or the button spinner; it only builds the
        // animation text from the transfer amount and the name of the card whose id matches. For
        // example, with a selected id of "c2" and cards "c1" and "c2" named "Visa 1234", the text
        // receives the amount and "Visa 1234". With no match it receives an empty name, and with
        // no payout details the animation stays null.
        return when (result) {
            is ISLce.Loading -> when (val p = result.loadingPacket) {
                is InstantCashoutResult.CashoutButtonClickedResult -> state.copy(
                    transferAnimationSpec = state.payoutDetails?.let { payoutDetails ->
                        TransferAnimationSpec(
                            text = ResourceTextWithFormatArgs(
                                CashoutImplR.string.is_instant_cashout_transfer,
                                listOf(
                                    payoutDetails.transferAmount,
                                    payoutDetails.cards?.find { it.id == p.selectedCardId }?.name ?: ""
                                )
                            )
                        )
                    },
                )
                is InstantCashoutResult.OnBackPressedResult,
                is InstantCashoutResult.ScreenLoadResult,
                is InstantCashoutResult.AddDebitCard,
                is InstantCashoutResult.LaunchPaymentMethod,
                is InstantCashoutResult.QuickHelpClickResult,
                is InstantCashoutResult.DismissReloadLandingScreen,
                is InstantCashoutResult.LaunchDeepLink,
                is InstantCashoutResult.HelpArticleClickResult,
                null -> state.copy(
                    isLoading = true,
                    cashoutButtonSpec = state.cashoutButtonSpec.copy(
                        loading = true
                    )
                )
            }

            is ISLce.Content -> when (val packet = result.contentPacket) {
                is InstantCashoutResult.ScreenLoadResult -> {
                    // A null payoutDetails comes from the failed-load packet, but failures reach
                    // the reducer as ISLce.Error, so content normally carries non-null details.
                    // The null branches below still keep the button disabled with the empty label.
                    val payoutDetails = packet.payoutDetails
                    // The button is rebuilt rather than copied, so loading is false again and
                    // onClick is wired to this view model. The label shows the amount whenever any
                    // card exists, but enabled needs at least one valid card: with a single
                    // invalid card the button shows the amount and stays disabled.
                    state.copy(
                        isLoading = false,
                        cashoutButtonSpec = ButtonSpec(
                            text = if (payoutDetails == null || payoutDetails.cards.isNullOrEmpty()) {
                                ResourceText(R.string.is_instant_cashout_button_empty)
                            } else {
                                ResourceTextWithFormatArgs(
                                    R.string.is_instant_cashout_button,
                                    listOf(payoutDetails.transferAmount)
                                )
                            },
                            loading = false,
                            enabled = payoutDetails?.cards?.any { it.valid } ?: false,
                            type = ButtonType.Primary,
                            onClick = {
                                processInput(InstantCashoutEvent.CashoutButtonClickedEvent())
                            }
                        ),
                        payoutDetails = payoutDetails,
                        paymentMethodsSection = payoutDetails?.let { details ->
                                PaymentMethodsSectionSpec(
                                    selectedMethodId = details.cards?.find { it.selected == true }?.id,
                                    header = RowBuilder(
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular
                                    ).run {
                                        // The header row holds only a leading label; the three
                                        // BodyRegular arguments to RowBuilder set its text styles.
                                        leading(label(ResourceText(CashoutImplR.string.is_transfer_to)))
                                        // The string passed to build is the row's id.
                                        build("cashout_payment_method_section_header_text")
                                    },
                                    methods = buildList {
                                        // The list order is fixed: the apply-card banner if
                                        // present, then one row per card in server order, then the
                                        // add-card banner if present.
                                        details.applyDebitCardBanner?.also { applyCardBanner ->
                                            add(
                                                PaymentMethodSpec(
                                                    methodId = "apply_debit_card",
                                                    method = rowSpec(
                                                        id = "apply_debit_card",
                                                        iconSlot = PaymentIcons.ICMastercard,
                                                        text = applyCardBanner.title.toTextSpec(),
                                                        subtitle = applyCardBanner.subtitleRows,
                                                        action = ResourceText(PaymentMethodRowR.string.ic_payment_method_ic_debit_card_sign_up),
                                                        onClickAction = { applyCardBanner.deepLinkUrl?.let { processInput(InstantCashoutEvent.LaunchApplyCardDeepLink(it)) } },
                                                        eyebrow = applyCardBanner.overline?.let { overline ->
                                                            PaymentMethodRowSpec.EyebrowSpec(
                                                                text = ValueText(overline).withAttributes(
                                                                    color = ColorSpec.SystemSuccessDark,
                                                                    textStyleSpec = TextStyleSpec.BodyEmphasized
                                                                ),
                                                                backgroundColor = ColorSpec.SystemSuccessLight
                                                            )
                                                        }
                                                    ),
                                                    messageSpec = null
                                                )
                                            )
                                        }
                                        // A card without an id uses an empty string as both its
                                        // methodId and row id, and its row text falls back to that
                                        // id when the name is missing.
                                        details.cards?.let { cards ->
                                            addAll(
                                                cards.map { card ->
                                                    val id = card.id ?: ""
                                                    // The icon is chosen by matching the brand,
                                                    // lowercased with Locale.ROOT so results do not
                                                    // depend on the device locale, against five known
                                                    // names; any other brand gets no icon. A card shows
                                                    // as selected only when it is both valid and flagged
                                                    // selected, so an invalid card flagged selected is
                                                    // shown unselected.
                                                    PaymentMethodSpec(
                                                        methodId = id,
                                                        method = rowSpec(
                                                            id = id,
                                                            iconSlot = when (
                                                                card.brand.lowercase(
                                                                    Locale.ROOT
                                                                )
                                                            ) {
                                                                "american express" -> PaymentIcons.AmericanExpress
                                                                "mastercard" -> PaymentIcons.Mastercard
                                                                "ic mastercard" -> PaymentIcons.ICMastercard
                                                                "visa" -> PaymentIcons.Visa
                                                                "discover" -> PaymentIcons.Discover
                                                                else -> null
                                                            },
                                                            text = (card.name ?: id).toTextSpec(),
                                                            subtitle = card.feeText?.toTextSpec(),
                                                            onClickAction = {},
                                                            rowSelectionSpec = PaymentMethodRowSpec.PaymentRowSelectionSpec(
                                                                isSelected = card.valid && card.selected == true,
                                                                onSelect = if (card.valid) {
                                                                    {
                                                                        // Selecting a card does not change state locally; it
                                                                        // issues a fresh ScreenLoadEvent with that id, and
                                                                        // the reloaded details decide which card is selected
                                                                        // and what the button shows. Because loads use
                                                                        // switchMap, rapid taps keep only the last request.
                                                                        processInput(
                                                                            InstantCashoutEvent.ScreenLoadEvent(
                                                                                selectedCardId = id
                                                                            )
                                                                        )
                                                                    }
                                                                } else {
                                                                    // Invalid cards get no select handler, so they
                                                                    // cannot be chosen from the list.
                                                                    null
                                                                }
                                                            )
                                                        ),
                                                        messageSpec = card.message?.let { message ->
                                                            ServiceMessageSpec(
                                                                colorStyle = ServiceMessageSpec.ColorStyle.Detriment,
                                                                title = message,
                                                                icon = ServiceMessageSpec.Icon.Chevron,
                                                                onClick = {
                                                                    processInput(
                                                                        InstantCashoutEvent.LaunchPaymentMethod
                                                                    )
                                                                }
                                                            )
                                                        }
                                                    )
                                                }
                                            )
                                        }
                                        // The add-card banner always comes last and its tap emits
                                        // AddDebitCard, which tracks analytics and leads to the
                                        // AddDebitCard effect.
                                        details.addDebitCardBanner?.also { addBanner ->
                                            add(
                                                PaymentMethodSpec(
                                                    methodId = "add_debit_card",
                                                    method = rowSpec(
                                                        id = "add_debit_card",
                                                        iconSlot = PaymentIcons.Bank,
                                                        text = addBanner.title.toTextSpec(),
                                                        subtitle = addBanner.subtitle?.toTextSpec(),
                                                        action = ResourceText(PaymentMethodRowR.string.ic_payment_method_ic_debit_card_add),
                                                        onClickAction = {
                                                            processInput(
                                                                InstantCashoutEvent.AddDebitCard()
                                                            )
                                                        }
                                                    ),
                                                    messageSpec = null
                                                )
                                            )
                                        }
                                    }
                                )
                            }
                    )
                }
                is InstantCashoutResult.OnBackPressedResult,
                is InstantCashoutResult.AddDebitCard,
                is InstantCashoutResult.DismissReloadLandingScreen,
                is InstantCashoutResult.QuickHelpClickResult,
                is InstantCashoutResult.LaunchDeepLink,
                is InstantCashoutResult.LaunchPaymentMethod,
                is InstantCashoutResult.HelpArticleClickResult -> state

                is InstantCashoutResult.CashoutButtonClickedResult  -> state.copy(
                    isLoading = false,
                    cashoutButtonSpec = state.cashoutButtonSpec.copy(
                        loading = false
                    ),
                    transferAnimationSpec = null
                )
            }

            is ISLce.Error -> {
                // Every error, whether from a screen load or a cashout, ends loading and clears
                // the transfer animation; payoutDetails and the method list are not touched, so
                // the last loaded content stays visible.
                state.copy(
                    isLoading = false,
                    cashoutButtonSpec = state.cashoutButtonSpec.copy(
                        loading = false
                    ),
                    transferAnimationSpec = null
                ).also {
                    // Log through the team's logger when a code owner is registered
                    val team = Codeowner_sharedshopper_earnings_cashoutimpl.CODEOWNER
                    // The logger is chosen on each error: the team's logger when a code owner is
                    // set, otherwise TimberLogger.
                    val logger: Logger = if (team != null) {
                        teamTimberLoggers[team]!!
                    } else {
                        TimberLogger
                    }
                    // When the throwable has no message, or the Error carries no throwable, the
                    // log text uses "???" in place of the message.
                    logger.e(result.throwable, "Unexpected error: ${result.throwable?.message ?: "???"}")
                }
            }
        }
    }
}
