/*
 * Stores each rendered state back on the view model, so the save branch can read the current
 * items.
 */
package com.instacart.telvaren.v2.schedule

import io.reactivex.rxjava3.functions.Consumer

internal class RenderStateConsumer(private val vm: ISSelectWaitlistHoursVM) :
    Consumer<ISWaitlistHoursViewState> {

    override fun accept(state: ISWaitlistHoursViewState) {
        vm.state = state
    }

}
