package com.instacart.shopper.checkout.bagging

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.organisms.specs.stepper.StepperSpec
import com.instacart.design.compose.organisms.stepper.Stepper
import com.instacart.shopper.ids.shopper.order.Carousel
import io.reactivex.rxjava3.functions.Consumer
import java.math.BigDecimal

/**
 * Shows one delivery's bag count, reading a missing map entry as 0. Decrement is disabled at 0 and
 * increment at 100.
 */
@Composable
internal fun BagQuantityInput(
    deliveryId: Long,
    bagCountMap: Map<Long, Int>,
    screenEvents: Consumer<BaggingEvent>
) {
    // The stepper never edits the map itself; it only sends increment or decrement events with the
    // delivery id, and drops any other action.
    Stepper(
        StepperSpec(
            countValue = BigDecimal.valueOf(bagCountMap[deliveryId]?.toLong() ?: 0L),
            min = BigDecimal.valueOf(-1L),
            countChanged = { action ->
                when (action) {
                    StepperSpec.Action.Increment -> {
                        screenEvents.accept(BaggingEvent.BaggingCountIncrement(deliveryId))
                    }
                    StepperSpec.Action.Decrement -> {
                        screenEvents.accept(BaggingEvent.BaggingCountDecrement(deliveryId))
                    }
                    else -> {}
                }
            },
            isDecrementEnabled = (bagCountMap[deliveryId] ?: 0) > 0,
            isIncrementEnabled = (bagCountMap[deliveryId] ?: 0) < 100
        )
    )
}

@Composable
internal fun BaggingItemCarousel(
    carouselItems: (LazyListScope.() -> Unit)? = null
) {
    // With no carousel items, nothing is drawn, not even the bottom padding.
    if (carouselItems != null) {
        Carousel(
            modifier = Modifier.padding(bottom = 10.dp),
            items = carouselItems
        )
    }
}
