/*
 * Inputs the staging-area screen sends to its view model: screen load, back and next navigation,
 * read-more taps and overflow menu picks.
 */
package com.instacart.shopper.picking.bagscan.find_staging_area

import com.instacart.shopper.navigation.helper.OverFlowMenuItemType
import com.instacart.shopper.mvi.MviEvent

sealed class Event : MviEvent() {
    class ScreenLoad() : Event()

    class Back : Event()

    class Next : Event()

    class LmdReadMore() : Event()

    data class OverflowMenuItemSelected(val item: OverFlowMenuItemType) : Event()
}
