package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi

/**
 * Holds only the order items repo and declares no checks of its own.
 */
class ApprovedReplacementChecker(
        val orderItemsRepoApi: ISOrderItemsRepoApi
)
