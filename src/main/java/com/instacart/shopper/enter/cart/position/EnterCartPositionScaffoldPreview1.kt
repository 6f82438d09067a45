/*
 * Design-time preview of the scaffold with default-constructed UiState and TopNavViewState,
 * rendered on a background inside the shopper preview theme.
 */
package com.instacart.shopper.enter.cart.position

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Preview(showBackground = true)
@Composable
fun EnterCartPositionScaffoldPreview() {
  PreviewThemeShopper(
    content = { EnterCartPositionScaffold(uiState = UiState(), topNavViewState = TopNavViewState()) }
  )
}
