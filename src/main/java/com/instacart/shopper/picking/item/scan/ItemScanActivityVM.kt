package com.instacart.shopper.picking.item.scan

// Number of times the validation sheet has been displayed, per key
@JvmField
val validationSheetDisplayCountMap = mutableMapOf<Long, Int>()
