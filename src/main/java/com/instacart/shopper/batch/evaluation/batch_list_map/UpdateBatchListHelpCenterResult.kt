/*
 * A result carrying the same OnDemand help center screen type as UpdateBatchListHelpCenterEvent.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

data class UpdateBatchListHelpCenterResult(val helpCenterScreen: ISHelpCenterScreen.OnDemand) : BatchListMapResult()
