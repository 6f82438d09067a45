/*
 * Drives a payment card interstitial screen whose content is set once from its type and whose
 * clicks only navigate. createInitialState picks the resources, and updateStateWithResult returns
 * the state it gets, so state never changes. Each click becomes a NavigationResult whose route
 * resultsToEffects passes on as a NavigationEffect. The two named flags choose the route for the
 * VIRTUAL_COMPLETE action and for every description action.
 */
package com.instacart.shopper.payment_cards.interstitial

import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.payment.card.interstitial.impl.R

import io.reactivex.rxjava3.core.Observable

import javax.inject.Named

/**
 * At least one of the two injected flags must be true, or the flag-based routes throw.
 */
class PaymentCardInterstitialVM(
    val type: PaymentCardInterstitialType,
    @Named("activate_card") val activateCard: Boolean,
    @Named("reorder_card") val reorderCard: Boolean
) : MviVM<Event, Result, State, Effect>(createInitialState(type)) {
    /**
     * Each event maps to one NavigationResult, and the route depends on event kind, type and
     * flags, never on state.
     */
    override fun eventToResults(events: Observable<Event>): Observable<Result> {
        return events.map {
            NavigationResult(
                route = when (it) {
                    is ActionOnClickEvent -> {
                        when (type) {
                            PaymentCardInterstitialType.VIRTUAL_COMPLETE -> {
                                // activateCard is checked first, so with both flags true the main
                                // action opens ACTIVATE_INTRO.
                                when {
                                    activateCard -> {
                                        Route.PaymentCardRoutes.Interstitial(PaymentCardInterstitialType.ACTIVATE_INTRO.toString())
                                    }
                                    reorderCard -> {
                                        Route.PaymentCardRoutes.Interstitial(PaymentCardInterstitialType.REORDER_INTRO.toString())
                                    }
                                    else -> {
                                        // An exception thrown inside map reaches subscribers as an
                                        // RxJava error and ends the event stream.
                                        throw IllegalStateException("UNREACHABLE: activateCard or reorderCard must be true")
                                    }
                                }
                            }
                            PaymentCardInterstitialType.REORDER_INTRO -> Route.ReorderCard.ModeConfirm
                            PaymentCardInterstitialType.ACTIVATE_INTRO -> Route.PaymentCardRoutes.ActivatePhysicalCard("marqeta_setup")
                        }
                    }
                    is DescriptionActionOnClickEvent -> {
                        // reorderCard is checked first here, the reverse of the main action, and
                        // each flag opens the other flow's intro, e.g. reorderCard gives
                        // ACTIVATE_INTRO.
                        when {
                            reorderCard -> Route.PaymentCardRoutes.Interstitial(PaymentCardInterstitialType.ACTIVATE_INTRO.toString())
                            activateCard -> Route.PaymentCardRoutes.Interstitial(PaymentCardInterstitialType.REORDER_INTRO.toString())
                            else -> throw IllegalStateException("UNREACHABLE: activateCard or reorderCard must be true")
                        }
                    }
                }
            )
        }
    }

    /**
     * The when lists only NavigationResult and has no else, so adding a Result subtype stops this
     * from compiling until it gets a branch.
     */
    override fun resultsToEffects(results: Observable<Result>): Observable<Effect> {
        return results.map {
            when (it) {
                is NavigationResult -> NavigationEffect(it.route)
            }
        }
    }

    /**
     * Ignoring the result means no click ever alters the state.
     */
    override fun updateStateWithResult(state: State, result: Result): State {
        return state
    }
}

/**
 * The when has no else, so a new interstitial type fails to compile until it is handled here.
 */
private fun createInitialState(type: PaymentCardInterstitialType): State {
    return when (type) {
        PaymentCardInterstitialType.VIRTUAL_COMPLETE -> State(
            title = R.string.payment_card_interstitial_virtual_complete_title,
            description = R.string.payment_card_interstitial_virtual_complete_description,
            image = R.drawable.payment_card_interstitial_virtual_complete_image,
            action = R.string.payment_card_interstitial_virtual_complete_action,
            descriptionAction = null
        )
        PaymentCardInterstitialType.REORDER_INTRO -> State(
            title = R.string.payment_card_interstitial_reorder_intro_title,
            description = R.string.payment_card_interstitial_reorder_intro_description,
            image = R.drawable.payment_card_interstitial_physical_card_image,
            action = R.string.payment_card_interstitial_reorder_intro_action,
            descriptionAction = R.string.payment_card_interstitial_reorder_intro_description_action
        )
        PaymentCardInterstitialType.ACTIVATE_INTRO -> State(
            title = R.string.payment_card_interstitial_activate_intro_title,
            description = R.string.payment_card_interstitial_activate_intro_description,
            image = R.drawable.payment_card_interstitial_physical_card_image,
            action = R.string.payment_card_interstitial_activate_intro_action,
            descriptionAction = R.string.payment_card_interstitial_activate_intro_description_action
        )
    }
}
