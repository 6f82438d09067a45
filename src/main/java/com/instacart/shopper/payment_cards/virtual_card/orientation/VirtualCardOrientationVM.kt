/*
 * Maps the screen's two clicks straight to navigation: the navigation click goes to the payment
 * card landing route and the accept click to virtual card provisioning.
 */
package com.instacart.shopper.payment_cards.virtual_card.orientation

import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.core.Observable

class VirtualCardOrientationVM(
    initialState: State,
) : MviVM<Event, Result, State, Effect>(initialState) {

    override fun eventToResults(input: Observable<Event>): Observable<Result> {
        // Each event yields exactly one NavigationResult.
        return input.map { event ->
            when (event) {
                is NavigationOnClickEvent -> NavigationResult(Route.PaymentCardRoutes.Landing())
                is AcceptOnClickEvent -> NavigationResult(Route.PaymentCardRoutes.ProvisionVirtualCard())
            }
        }
    }

    override fun resultsToEffects(output: Observable<Result>): Observable<Effect> {
        return output.map { result ->
            when (result) {
                is NavigationResult -> NavigationEffect(result.route)
            }
        }
    }

    /**
     * State stays as constructed because results here only drive effects.
     */
    override fun updateStateWithResult(state: State, result: Result): State = state
}
