/*
 * Pairs a trailing header icon with where tapping it navigates: nowhere or an info sheet.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import com.instacart.design.compose.atoms.IconSlot

data class HeaderTrailingIconAction(
  val icon: IconSlot,
  val navigateDestination: NavigationSource,
) {
  enum class NavigationSource { NONE, INFO_SHEET }
}
