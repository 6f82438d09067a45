/*
 * Lists the actions the items screen sends: toggling a location by list position, selecting an
 * item, auditing a custom item, and refreshing. AuditCustomItem and RefreshItems are plain
 * classes, so two instances are never equal.
 */
package com.instacart.shopper.automate.cyclecounts.items

import com.instacart.shopper.data.wms.cycle_count.CycleCountItem
import com.instacart.shopper.mvi.MviEvent

sealed class CycleCountItemsEvent: MviEvent() {
    data class ToggleLocation(val position: Int): CycleCountItemsEvent()
    data class SelectItem(val item: CycleCountItem): CycleCountItemsEvent()
    class AuditCustomItem: CycleCountItemsEvent()
    class RefreshItems: CycleCountItemsEvent()
}
