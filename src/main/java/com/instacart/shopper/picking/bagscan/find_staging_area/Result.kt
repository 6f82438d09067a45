package com.instacart.shopper.picking.bagscan.find_staging_area

import com.instacart.shopper.data.batch.ISAdditionalInstructions
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.picking.bagscan.BagScanIntro

sealed class Result : MviResult() {
  /**
   * Every field but the batch is nullable, so any of them may be absent on load.
   */
  class ScreenLoad(val batch: ISBatch, val warehouseName: String?, val stagingAreaUrl: String?, val stagingAreaInstructions: String?) : Result()

  class Back() : Result()

  data class LmdReadMore(val additionalInstructions: List<ISAdditionalInstructions>?) : Result()

  class Next(val route: BagScanIntro) : Result()
}
