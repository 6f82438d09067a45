/*
 * Groups the callbacks that head-to-store composables use to raise events: map opening,
 * navigation, starting work, dismissal, clipboard copy and analytics.
 */
package com.instacart.shopper.head.to.store.ui.composables

import com.instacart.shopper.head.to.store.models.ClipboardConfigResolved
import com.instacart.shopper.navigation.Route

data class Events(
  val openMapApp: (String) -> Unit,
  val route: (Route) -> Unit,
  val startWork: (Long) -> Unit,
  val dismiss: () -> Unit,
  val copyAddressToClipboard: (ClipboardConfigResolved) -> Unit,
  val analytics: (String, String?) -> Unit,
)
