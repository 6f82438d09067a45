/*
 * Holds a view state with no fields and one shared EMPTY instance.
 */
package com.instacart.shopper.shopping.list.warehouselocationcheck

class WarehouseLocationCheckViewState {
  companion object {
    val EMPTY = WarehouseLocationCheckViewState()
  }
}
