package com.instacart.shopper.picking.bagscan.scan_bags

import com.instacart.telvaren.v2.DaggerISAppComponent.ScanBagsComponent_a351ab9aFactory

interface ScanBagsParent {
  /**
   * The return type is nullable, so callers must handle a missing factory.
   */
  fun scanBagsComponent(): ScanBagsComponent_a351ab9aFactory?
}
