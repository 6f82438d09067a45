/*
 * Holds the orientation completion repository API as a public constructor property and nothing
 * else.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi

class HidingBatchesOrientationsImpl(
        val orientationApi: ISOrientationCompletedRepoApi
)
