/*
 * Carries the active-batch help-center screen that the safety toolkit opens with.
 */
package com.instacart.shopper.safety.toolkit

import com.instacart.shopper.navigation.helper.ISHelpCenterScreen

data class SafetyToolkitBadgeInfo(val screen: ISHelpCenterScreen.ActiveBatch)
