/*
 * On screen stop, asks the polling toggle to turn off through tryToggling(false) and emits
 * NoOpResult, leaving the state to the reducer unchanged.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

internal class ScreenStoppedMapper(
    private val vm: BatchListMapVM
) : Function<ScreenStoppedEvent, ISLce<BatchListMapResult>> {
    override fun apply(event: ScreenStoppedEvent): ISLce<BatchListMapResult> {
        vm.pollingToggle.tryToggling(false)
        return ISLce.Content(NoOpResult)
    }
}
