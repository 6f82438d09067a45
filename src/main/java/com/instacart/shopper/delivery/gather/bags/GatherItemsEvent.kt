/*
 * User and screen events for GatherBagsVM, each routed by type into its own result stream.
 */
package com.instacart.shopper.delivery.gather.bags

import com.instacart.shopper.mvi.MviEvent

sealed class GatherItemsEvent : MviEvent() {
    /**
     * This event clears the stored error from the screen state.
     */
    class RemoveAlert : GatherItemsEvent()
    /**
     * This event triggers the save of the instruct steps, followed by navigation.
     */
    class BottomButton : GatherItemsEvent()
    class BackAction : GatherItemsEvent()
    class ScreenLoad : GatherItemsEvent()
}
