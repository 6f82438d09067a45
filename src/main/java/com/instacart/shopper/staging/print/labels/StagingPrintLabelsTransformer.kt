package com.instacart.shopper.staging.print.labels

import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams

/**
 * Bundles the three inputs every click handler passes to the navigator.
 */
class StagingPrintLabelsTransformer(
    val params: BagStagingSingleOrderParams,
    val navigator: BagStagingNavigatorImpl,
    val isEditStaging: Boolean
)
