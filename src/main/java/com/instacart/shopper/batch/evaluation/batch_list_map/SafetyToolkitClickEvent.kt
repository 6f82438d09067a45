/*
 * An event holding the ISHelpCenterScreen to open. It accepts any ISHelpCenterScreen, not only
 * OnDemand.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

data class SafetyToolkitClickEvent(
    val helpCenterScreen: ISHelpCenterScreen
): BatchListMapEvent()
