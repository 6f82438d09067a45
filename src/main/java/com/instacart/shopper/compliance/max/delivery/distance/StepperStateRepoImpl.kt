/*
 * Keeps the latest stepper state in a BehaviorRelay that starts at Optional.empty, so each new
 * observer first gets the current value. Updates go in through update, and observe skips any value
 * equal to the one before it.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableDistinctUntilChanged
import java.util.Optional

class StepperStateRepoImpl : StepperStateRepo {

    val relay: BehaviorRelay<Optional<StepperState>> =
        BehaviorRelay.createDefault(Optional.empty())

    /**
     * Equal means Optional.equals over the data class fields, so calling update(StepperState(true,
     * 5f)) twice emits only once.
     */
    override fun observe(): ObservableDistinctUntilChanged<Optional<StepperState>, Optional<StepperState>> =
        ObservableDistinctUntilChanged(relay, Functions.identity(), ObjectHelper.equalsPredicate())

    /**
     * A null state becomes Optional.empty, which clears the stored value.
     */
    override fun update(state: StepperState?) = relay.accept(Optional.ofNullable(state))
}
