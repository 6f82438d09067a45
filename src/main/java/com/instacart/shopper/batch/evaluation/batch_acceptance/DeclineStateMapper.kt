package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewState
import io.reactivex.rxjava3.functions.BiFunction

internal object DeclineStateMapper : BiFunction<DeclineEvent, ViewState, Pair<ViewState, DeclineEvent>> {

    override fun apply(t1: DeclineEvent, t2: ViewState): Pair<ViewState, DeclineEvent> {
        // The state comes first in the pair and the event second, the reverse of the argument
        // order.
        return t2 to t1
    }
}
