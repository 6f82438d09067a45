/*
 * An event limited to ISHelpCenterScreen.OnDemand, which is narrower than
 * SafetyToolkitClickEvent's ISHelpCenterScreen field.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

data class UpdateBatchListHelpCenterEvent(
    val helpCenterScreen: ISHelpCenterScreen.OnDemand
): BatchListMapEvent()
