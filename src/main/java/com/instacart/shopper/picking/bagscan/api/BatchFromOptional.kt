/*
 * Unwraps an optional batch inside an Rx map step. What an empty optional yields depends on
 * ISOptional.value().
 */
package com.instacart.shopper.picking.bagscan.api

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

object BatchFromOptional : Function<ISOptional<ISBatch>, ISBatch> {

  override fun apply(it: ISOptional<ISBatch>): ISBatch {
    return it.value()
  }
}
