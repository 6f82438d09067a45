/*
 * Turns a list of composite text parts into a rich text spec whose click callbacks come back as
 * HeavyPayEligibilityEvent values through the supplied events function. An empty list gives null
 * instead.
 */
package com.instacart.shopper.heavy.pay.eligibility

import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.composite_text.OnClickCallbacks
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.navigation.Route
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart

internal fun List<CompositeTextPart>.toRichTextSpecOrNull(
    idsTransformer: IdsTransformerImpl,
    events: (event: HeavyPayEligibilityEvent) -> Unit
): CompositeTextSpec? = when {
    // Only a non-empty list is converted. A deep link click becomes a RouteEvent wrapping
    // Route.DeepLink. Alert dismissal and invocation both become AlertSpecEvent: dismissal carries
    // null and invocation carries the given spec.
    this.isNotEmpty() -> this.toRichTextSpec(
        transformer = idsTransformer,
        callbacks = OnClickCallbacks(
            deeplink = { deepLink ->
                events(HeavyPayEligibilityEvent.RouteEvent(Route.DeepLink(deepLink)))
            },
            alertSpec = OnClickCallbacks.AlertSpecCallbacks(
                onDismissRequest = { events(HeavyPayEligibilityEvent.AlertSpecEvent(null)) },
                onInvoke = { events(HeavyPayEligibilityEvent.AlertSpecEvent(it)) }
            )
        )
    )
    else -> null
}
