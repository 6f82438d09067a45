package com.instacart.shopper.earnings.landing.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.instacart.shopper.earnings.landing.EarningsEvent

/**
 * Hosts the `item_earnings_promotions_btn` `ConstraintLayout` in the Compose tree and wires its click to
 * [EarningsEvent.EarningsPromotionsClicked].
 *
 * The composed view carries a `testTag` so it can be found via `onNodeWithTag(...)`.
 */
internal class PromotionButtonContent(private val eventReceiver: (EarningsEvent) -> Unit) {
    @Composable
    fun LazyItemScope.Content() {
        // Padding comes before fillMaxWidth, so the view spans the full width minus 32dp, for
        // example 328dp on a 360dp row.
        AndroidView(
            factory = PromotionButtonView,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .testTag("promotion tag"),
            update = remember(eventReceiver) { PromotionButtonBinder(eventReceiver) },
        )
    }
}
