/*
 * Pairs a tab title render model with its warnings count.
 */
package com.instacart.shopper.diagnostic.tool.vm

data class DeviceTabTitleSpecs(val title: RenderModel.TabTitle, val warningsCount: Int)
