/*
 * Turns an info state into content holding a route view effect for the batch info screen.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.info.deeplink.BatchInfoRoute
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.InfoState
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteViewEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object InfoStateToRouteMapper : Function<Any, Any> {
    override fun apply(infoState: Any): Any {
        // Default builds the route from the state's own text and uses empty strings for a missing
        // link text or URL. ShouldFetch passes only the unwrapped batch id.
        val data = when (val state = infoState as InfoState) {
            is InfoState.Default -> {
                BatchInfoRoute(
                    title = state.title,
                    content = state.description,
                    linkText = state.linkText ?: "",
                    url = state.linkUrl ?: ""
                )
            }
            is InfoState.ShouldFetch -> {
                BatchInfoRoute(batchId = state.batchId.value)
            }
        }
        // The route is wrapped twice, first as a view effect and then as a view effect result.
        return ISLce.Content(ViewEffectResult(RouteViewEffect(data)))
    }
}
