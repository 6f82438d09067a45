package com.instacart.shopper.picking.bagscan.find_staging_area

import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
    class ScreenLoad() : Event()

    class Back : Event()

    class Next : Event()

    class LmdReadMore() : Event()

    /**
     * With type Nothing?, the only value this can ever hold is null.
     */
    data class OverflowMenuItemSelected(val overFlowMenuItemType: Nothing?) : Event()
}
