/*
 * Wraps the route carried by a route event in a route view effect result, delivered as ISLce
 * content.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteViewEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.Function

object RouteEventMapper : Function<Any, Any> {
    override fun apply(event: Any): Any {
        // Any input that is not a RouteEvent makes this cast throw ClassCastException.
        return ISLce.Content(ViewEffectResult(RouteViewEffect((event as RouteEvent).route)))
    }
}
