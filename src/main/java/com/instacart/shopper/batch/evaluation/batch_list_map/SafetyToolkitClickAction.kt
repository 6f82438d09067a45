/*
 * A no-argument click callback that sends a SafetyToolkitClickEvent for its fixed help center
 * screen into the view model's input.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

internal class SafetyToolkitClickAction(
    private val vm: BatchListMapVM,
    private val screen: ISHelpCenterScreen,
) : () -> Unit {
    override fun invoke() {
        vm.processInput(SafetyToolkitClickEvent(screen))
    }
}
