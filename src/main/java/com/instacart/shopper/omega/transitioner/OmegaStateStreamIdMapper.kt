/*
 * Maps a batch to its id rendered as a string with toString.
 */
package com.instacart.shopper.omega.transitioner

import com.instacart.shopper.data.batch.ISBatch
import io.reactivex.rxjava3.functions.Function

internal object OmegaStateStreamIdMapper: Function<ISBatch, String> {
  override fun apply(t: ISBatch): String = t.id.toString()
}
