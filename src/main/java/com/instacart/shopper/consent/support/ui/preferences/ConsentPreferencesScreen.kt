/*
 * Shows the category details scaffold when content carries a category details spec; otherwise it
 * shows the main preferences scaffold.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.runtime.Composable

@Composable
internal fun ConsentPreferencesScreen(state: UiState) {

  val content = state.content
  if (content?.categoryDetailsSpec != null) {
    ConsentCategoryDetailsScaffold(content.categoryDetailsSpec)
  } else {
    ConsentPreferencesScaffold(state)
  }
}
