/*
 * Wraps the icon shown for a recommendation's navigate action.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

import com.instacart.design.compose.atoms.IconSlot

data class NavigateAction (
  val icon: IconSlot,
)
