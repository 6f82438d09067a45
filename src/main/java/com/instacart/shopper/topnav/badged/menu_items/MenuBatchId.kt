package com.instacart.shopper.topnav.badged.menu_items

@JvmInline
value class MenuBatchId(val batchId: Long)
