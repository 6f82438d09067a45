package com.instacart.shopper.runner.order.retrieval

import com.instacart.shopper.mvi.MviEvent
import io.reactivex.rxjava3.core.Completable

/**
 * The `RunnerOrderRetrievalEvent` sealed class represents the events
 * that can occur on the runner order retrieval screen.
 */
sealed class RunnerOrderRetrievalEvent : MviEvent() {
    data object ScreenLoad : RunnerOrderRetrievalEvent()

    data class StartOrderRetrieval(val deliveryId: Long) : RunnerOrderRetrievalEvent()

    data object StartHandoff : RunnerOrderRetrievalEvent()

    data object DismissError : RunnerOrderRetrievalEvent()

    /**
     * Data class equality compares the lambda references, so two events wrapping different lambda
     * instances are never equal.
     */
    data class AcceptOrder(val acceptOrder: () -> Completable) : RunnerOrderRetrievalEvent()

    data class DeclineOrder(val declineOrder: () -> Completable) : RunnerOrderRetrievalEvent()
}
