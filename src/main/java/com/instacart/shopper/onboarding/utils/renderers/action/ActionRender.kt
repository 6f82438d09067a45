/*
 * Turns a backend Action into a RenderAction: the packed message's type URL picks a registered
 * transformer, whose adapter decodes the bytes before it builds the result, and the action's
 * analytics event is tracked only on that path.
 */
package com.instacart.shopper.onboarding.utils.renderers.action

import android.os.Bundle
import com.instacart.shopper.analytics.AnalyticsEvent
import com.squareup.wire.Message
import instacart.fulfillment.public_apis.onboarding.shared.v1.Action

fun Action.toRender(
    transformers: ProtoActionTransformers,
    arguments: Bundle?,
    handler: (Action) -> Unit
): RenderAction? {
    // Yields null when the action has no packed message or no transformer is registered for its
    // type URL.
    return action?.let { anyMessage ->
        @Suppress("UNCHECKED_CAST")
        val transformer = transformers.transformers[anyMessage.typeUrl] as ProtoActionTransformer<Message<*, *>, RenderAction>?
        transformer?.let {
            val mapped = it.decodeToRenderAction(transformer.adapter.decode(anyMessage.value), handler, arguments)

            // Track the action's analytic event, if it has one
            event?.run {
                val event = AnalyticsEvent(event = this.name, action = this.source)
                transformers.analytics.track(event)
            }
            return mapped
        }
    }
}
