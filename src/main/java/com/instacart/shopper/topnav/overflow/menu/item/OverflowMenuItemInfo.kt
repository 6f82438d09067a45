/*
 * Holds the batch id, support type, toolkit flag and an item-type callback that defaults to doing
 * nothing.
 */
package com.instacart.shopper.topnav.overflow.menu.item

import com.instacart.shopper.navigation.helper.BatchSupportType
import com.instacart.shopper.navigation.helper.OverFlowMenuItemType

data class OverflowMenuItemInfo(
    val batchId: Long,
    val batchSupportType: BatchSupportType,
    val shouldShowToolkit: Boolean,
    val sourceScreenHook: (type: OverFlowMenuItemType) -> Unit = {}
)
