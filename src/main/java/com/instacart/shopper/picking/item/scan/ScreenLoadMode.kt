/*
 * Names the three modes for how the scan screen loads.
 */
package com.instacart.shopper.picking.item.scan

enum class ScreenLoadMode { ORDER_ITEM, ITEM, NO_ITEM }
