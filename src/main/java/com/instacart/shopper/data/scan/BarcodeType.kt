package com.instacart.shopper.data.scan

enum class BarcodeType {
  ITEM,
  LOCATION,

  /**
   * Any barcode accepted
   */
  ANY
}
