/*
 * Routes a toolbar back tap through the activity's back-press dispatcher.
 */
package com.instacart.shopper.handoff.customer

class ToolbarBackClick(private val activity: ISPSHandoffListActivity) : () -> Unit {
    override fun invoke() = activity.onBackPressedDispatcher.onBackPressed()
}
