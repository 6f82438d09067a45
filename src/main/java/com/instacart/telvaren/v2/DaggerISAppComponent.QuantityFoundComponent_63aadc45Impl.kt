package com.instacart.telvaren.v2

import com.instacart.shopper.automate.picking.item.quantity.QuantityFoundState
import com.instacart.shopper.automate.picking.item.quantity.QuantityFoundVM
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode

import dagger.internal.Provider

  /**
   * iSAppComponentImpl is a plain parameter and is not stored, because building the view model
   * needs nothing from it.
   */
  class `DaggerISAppComponent$QuantityFoundComponent_63aadc45Impl`(
    iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val customerName: String,
    @JvmField val barcode: ScannedBarcode,
    @JvmField val orderedQuantity: Int?
  ) {
    @JvmField
    val quantityFoundVMProvider: SwitchingProvider<QuantityFoundVM> = SwitchingProvider(this)

    class SwitchingProvider<T>(
      @JvmField val quantityFoundComponent_63aadc45Impl: `DaggerISAppComponent$QuantityFoundComponent_63aadc45Impl`
    ) : Provider<T> {
      @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
      override fun `get`(): T {
            val customerName: String = quantityFoundComponent_63aadc45Impl.customerName
            val barcode: ScannedBarcode = quantityFoundComponent_63aadc45Impl.barcode
            // orderedQuantity must be set, or this throws NullPointerException.
            val orderedQuantity: Int = quantityFoundComponent_63aadc45Impl.orderedQuantity!!
            // The ordered quantity goes first and 0 second. For example, an ordered quantity of 3
            // gives QuantityFoundState(3, 0, barcode, customerName).
            val quantityFoundState: QuantityFoundState = QuantityFoundState(orderedQuantity, 0,
            barcode, customerName)
            val quantityFoundVM: QuantityFoundVM = QuantityFoundVM(quantityFoundState)
            return quantityFoundVM as T
            }
        }
    }
