package com.instacart.telvaren.v2

import com.instacart.shopper.task.platform.productScan.`ProductScanVM$$ExternalSyntheticLambda0`
import com.instacart.shopper.task.platform.productScan.ProductScanVMHelper

public class TaskPlatformProductScanVMHelperFactory() :
    ProductScanVMHelper.Factory {
  /**
   * Each call wraps the given callback in a new helper, and the factory keeps no state.
   */
  public override fun create(lambda: `ProductScanVM$$ExternalSyntheticLambda0`): ProductScanVMHelper =
      ProductScanVMHelper(lambda)
}
