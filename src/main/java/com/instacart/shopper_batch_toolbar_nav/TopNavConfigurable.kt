/*
 * Supplies the batch id and support type used to build top nav menu items, plus an overflow
 * selection hook.
 */
package com.instacart.shopper_batch_toolbar_nav

import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType

interface TopNavConfigurable {
    val batchId: Long
    val batchSupportType: BatchSupportType

    /**
     * By default, overflow selections trigger nothing.
     */
    fun provideOverFlowSelectionHook(): (OverFlowMenuItemType) -> Unit = {}
}
