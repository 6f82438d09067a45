/*
 * Maps a possibly absent batch to true only when it is present and its type is work_unit_tracked;
 * an absent batch gives false.
 */
package com.instacart.shopper.dao.batch

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import io.reactivex.rxjava3.functions.Function

object WorkUnitTrackedMapper : Function<ISOptional<ISBatch>, Boolean> {
    override fun apply(t: ISOptional<ISBatch>) = t.value?.batchType == ISBatchType.work_unit_tracked
}
