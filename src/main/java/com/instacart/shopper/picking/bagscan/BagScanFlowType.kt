/*
 * Names the bag-scan variants the router chooses between and that routes pass by name.
 */
package com.instacart.shopper.picking.bagscan

enum class BagScanFlowType {
  PICKUP,
  SCANOUT,
  PICKUP_BAG_COLLECTION,
  LMD_BAG_SCAN,
  LMD_BAG_SCANOUT,
  SCAN_LOAD_PACKAGE
}
