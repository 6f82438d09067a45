package com.instacart.shopper.internaltools

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.internaltools.developer.DeveloperFlags
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class DeveloperApiImpl @AssistedInject constructor(
    val developerFlags: DeveloperFlags,
    val batchRepo: ISBatchRepoApi,
    val orderItemsRepo: ISOrderItemsRepoApi,
    @Assisted val omega: OmegaStateTransitioner
)
