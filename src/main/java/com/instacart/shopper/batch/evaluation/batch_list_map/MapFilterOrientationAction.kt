/*
 * A no-argument callback that sends an orientation click event to the view model on each call.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

internal class MapFilterOrientationAction(
    private val viewModel: BatchListMapVM
) : Function0<Unit> {
    override fun invoke() {
        viewModel.processInput(MapFilterOrientationClickEvent())
    }
}
