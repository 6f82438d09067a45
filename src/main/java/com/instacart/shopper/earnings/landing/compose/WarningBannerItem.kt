/*
 * Shows a warning banner as a lazy-list item by converting it to a chevron service-message spec
 * whose callback forwards each emitted event to the receiver.
 */
package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.shopper.earnings.endpoint.models.WarningBanner
import com.instacart.shopper.earnings.landing.EarningsEvent
import com.instacart.shopper.earnings.landing.toChevronComposeSpec

internal class WarningBannerItem(
    private val banner: WarningBanner,
    private val eventReceiver: (EarningsEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The lambda passes each event from the spec on to eventReceiver unchanged.
        ServiceMessage(banner.toChevronComposeSpec { eventReceiver.invoke(it) })
    }
}
