package com.instacart.shopper.staging.organize.items

import com.instacart.shopper.bag.staging.core.BagStagingNavigatorImpl
import com.instacart.shopper.bag.staging.navigation.BagStagingSingleOrderParams

/**
 * Properties stay public so the back and next handlers can read the navigator and deliveryId.
 */
class StagingOrganizeItemsTransformer(
    val singleOrderParams: BagStagingSingleOrderParams,
    val bagStagingNavigator: BagStagingNavigatorImpl,
) {

}
