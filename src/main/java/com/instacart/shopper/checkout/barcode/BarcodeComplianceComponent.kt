/*
 * Contract a parent provides so the activity can obtain its component factory during injection.
 */
package com.instacart.shopper.checkout.barcode

import com.instacart.telvaren.v2.DaggerISAppComponent

interface BarcodeComplianceComponent {
  interface Parent {
    fun barcodeComplianceComponent(): DaggerISAppComponent.BarcodeComplianceComponentFactory
  }
}
