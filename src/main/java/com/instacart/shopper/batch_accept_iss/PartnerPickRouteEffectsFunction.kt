/*
 * Turns a resolved route into two effects in order: open the activity for that route, then finish
 * the current screen.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.navigation.Route
import io.reactivex.rxjava3.functions.Function

internal object PartnerPickRouteEffectsFunction : Function<Route, BatchAcceptISSResult.Effects> {

    override fun apply(target: Route): BatchAcceptISSResult.Effects {
        // ResultsToEffectsFunction emits this list in order, so the start effect always comes
        // before the finish effect.
        return BatchAcceptISSResult.Effects(
            effects = listOf<BatchAcceptISSEffect>(
                BatchAcceptISSEffect.StartActivity(
                    route = target
                ),
                BatchAcceptISSEffect.Finish()
            )
        )
    }
}
