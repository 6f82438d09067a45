/*
 * Bundles an orientation completion API, a safety toolkit feature and a batch list roulette as
 * public constructor properties, with no behavior of its own.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.orientations

import com.instacart.shopper.batch.evaluation.batch_list_map.BatchListRouletteImpl
import com.instacart.shopper.orientation.OrientationCompletedApi
import com.instacart.shopper.safety.toolkit.SafetyToolkitFeatureImpl

internal class BatchListOrientationHelperImpl(
        val orientationRepo: OrientationCompletedApi,
        val safetyToolkitFeature: SafetyToolkitFeatureImpl,
        val batchListRoulette: BatchListRouletteImpl
)
