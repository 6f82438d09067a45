/*
 * Carries the ISHelpCenterScreen value as the single field of a BatchListMapEffect.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

data class LaunchSafetyToolkitEffect(
    val helpCenterScreen: ISHelpCenterScreen
) : BatchListMapEffect()
