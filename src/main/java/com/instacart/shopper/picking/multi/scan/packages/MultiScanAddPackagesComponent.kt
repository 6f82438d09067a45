package com.instacart.shopper.picking.multi.scan.packages

import com.instacart.telvaren.v2.DaggerISAppComponent.MultiScanAddPackagesComponent_55edcf5cFactory

interface MultiScanAddPackagesComponent {
  /**
   * The parent component implements this to hand out the add-packages factory.
   */
  interface Parent {
    fun multiScanAddPackagesComponent(): MultiScanAddPackagesComponent_55edcf5cFactory
  }
}
