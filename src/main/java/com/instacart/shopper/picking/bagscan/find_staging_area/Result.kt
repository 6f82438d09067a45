package com.instacart.shopper.picking.bagscan.find_staging_area

import com.instacart.shopper.data.batch.ISAdditionalInstructions
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.bagscan.BagScanIntro

sealed class Result : MviResult() {
  /**
   * Every field is nullable, so any of them, including the batch, may be absent on load.
   */
  class ScreenLoad(val batch: ISBatch?, val warehouseName: String?, val stagingAreaUrl: String?, val stagingAreaInstructions: String?) : Result()

  class Back() : Result()

  data class LmdReadMore(val additionalInstructions: List<ISAdditionalInstructions>?) : Result()

  class Next(val route: BagScanIntro?) : Result()
}
