/*
 * Holds the title and description text for one empty-state content section.
 */
package com.instacart.shopper.empty_state_recommendations.impl.repository

data class EmptyStateTextContentSection(
  val title: String,
  val description: String,
)
