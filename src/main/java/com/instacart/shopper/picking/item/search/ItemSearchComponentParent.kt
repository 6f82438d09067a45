package com.instacart.shopper.picking.item.search

import com.instacart.telvaren.v2.DaggerISAppComponent

interface ItemSearchComponentParent {
  fun itemSearchV2Component(): DaggerISAppComponent.ItemSearchComponentFactory
}
