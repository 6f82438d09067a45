/*
 * A click handler for the alcohol permit row. Each tap first logs two analytics events, then emits
 * exactly one BatchDetailsEvent through the events callback. In demo mode that event is a
 * demo-mode notice. Otherwise it is a RouteEvent to a fullscreen viewer of the license image,
 * titled with the localized permit label.
 */
package com.instacart.shopper.batch.details.usecase.getbatchdetails

import com.instacart.shopper.batch.details.impl.R
import com.instacart.shopper.batch.details.models.BatchDetailsEvent
import com.instacart.shopper.images.FullscreenImageViewerRoute

private class AlcoholLicenseAction(
    private val transformer: BatchDetailsTransformer,
    private val events: (BatchDetailsEvent) -> Unit,
    private val licenseImageUrl: String
) : () -> Unit {
    override fun invoke() {
        // Tracking runs before the demo-mode check, so taps are logged even when demo mode blocks
        // the action.
        transformer.analytics.analytics.apply {
            track("experiment_entered", "experiment_name", "in_store_alcohol_permit")
            track("shopper_alcohol_permit.view_appear", "source", "batch_customers_info")
        }

        val event = when {
            transformer.demoModeApi.isDemoMode -> BatchDetailsEvent.ActionDisabledInDemoModeEvent()
            else -> {
                val label = transformer.appResources.getString(R.string.alcohol_permit)
                val route = FullscreenImageViewerRoute(
                    imageUrl = licenseImageUrl,
                    title = label
                )
                BatchDetailsEvent.RouteEvent(route)
            }
        }
        events(event)
    }

}

/** The alcohol license row's click handler, as the batch details list builds it. */
internal fun alcoholLicense(transformer: BatchDetailsTransformer, events: (BatchDetailsEvent) -> Unit, licenseImageUrl: String): () -> Unit =
    AlcoholLicenseAction(transformer, events, licenseImageUrl)
