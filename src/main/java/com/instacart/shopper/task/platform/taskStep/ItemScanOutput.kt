/*
 * Result of an item scan, holding the scanned item or null.
 */
package com.instacart.shopper.task.platform.taskStep

import com.instacart.shopper.data.orderitem.ISItem

data class ItemScanOutput(val item: ISItem?)
