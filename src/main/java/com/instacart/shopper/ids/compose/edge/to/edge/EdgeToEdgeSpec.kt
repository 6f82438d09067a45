/*
 * Holds system bar foreground colors and whether inset padding applies; the defaults are dark bars
 * with padding on.
 */
package com.instacart.shopper.ids.compose.edge.to.edge

import com.instacart.shopper.edge.to.edge.SystemBarForegroundColor

data class EdgeToEdgeSpec(
  val statusBarForegroundColor: SystemBarForegroundColor = SystemBarForegroundColor.Dark,
  val navigationBarForegroundColor: SystemBarForegroundColor = SystemBarForegroundColor.Dark,
  val applyInsetPadding: Boolean = true
)
