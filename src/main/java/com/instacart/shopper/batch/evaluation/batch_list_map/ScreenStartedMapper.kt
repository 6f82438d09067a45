/*
 * On screen start, asks the polling toggle to turn on through tryToggling(true) and emits
 * NoOpResult, leaving the state to the reducer unchanged.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.functions.Function

internal class ScreenStartedMapper(
    private val vm: BatchListMapVM
) : Function<ScreenStartedEvent, ISLce<BatchListMapResult>> {
    override fun apply(event: ScreenStartedEvent): ISLce<BatchListMapResult> {
        vm.pollingToggle.tryToggling(true)
        return ISLce.Content(NoOpResult)
    }
}
