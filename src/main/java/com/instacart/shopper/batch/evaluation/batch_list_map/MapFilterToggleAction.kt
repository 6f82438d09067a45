/*
 * A callback that forwards each Boolean it receives to the view model as a toggle map filter
 * event.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

internal class MapFilterToggleAction(
    private val viewModel: BatchListMapVM
) : Function1<Boolean, Unit> {
    override fun invoke(hideFlag: Boolean) {
        viewModel.processInput(ToggleMapFilterEvent(hideFlag))
    }
}
