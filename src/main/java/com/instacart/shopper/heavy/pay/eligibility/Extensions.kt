package com.instacart.shopper.heavy.pay.eligibility

import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.composite_text.OnClickCallbacks
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.heavy.pay.eligibility.models.HeavyPayEligibilityEvent
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.navigation.Route

/**
 * Returns null for an empty list, so callers get no spec rather than an empty one. Link taps
 * become route events; dismissing an alert sends a null alert event, and the primary button sends
 * the clicked alert.
 */
internal fun List<*>.toRichTextSpecOrNull(
    idsTransformer: IdsTransformerImpl,
    events: (event: HeavyPayEligibilityEvent) -> Unit
): CompositeTextSpec? = when {
    this.isNotEmpty() -> this.toRichTextSpec(
        idsTransformer = idsTransformer,
        callbacks = OnClickCallbacks(
            onClick = { deepLink ->
                events(HeavyPayEligibilityEvent.RouteEvent(Route.DeepLink(deepLink)))
            },
            alertSpecCallbacks = OnClickCallbacks.AlertSpecCallbacks(
                onDismiss = { events(HeavyPayEligibilityEvent.AlertSpecEvent(null)) },
                onPrimaryButtonClick = { events(HeavyPayEligibilityEvent.AlertSpecEvent(it)) }
            )
        )
    )
    else -> null
}
