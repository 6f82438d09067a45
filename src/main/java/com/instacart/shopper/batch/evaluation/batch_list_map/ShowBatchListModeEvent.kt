/*
 * An event whose AnimationData is optional and defaults to null, so callers may omit it.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.batch.acceptance.sheet.support.AnimationData

data class ShowBatchListModeEvent(
    val animationData: AnimationData? = null
): BatchListMapEvent()
