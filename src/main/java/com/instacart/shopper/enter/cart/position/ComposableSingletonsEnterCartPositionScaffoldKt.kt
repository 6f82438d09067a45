package com.instacart.shopper.enter.cart.position

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.enter.cart.position.impl.R
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.toolbar.compose.TopNavViewState

// Scaffold filled with fixed sample content and no-op callbacks.
val enterCartPositionScaffoldSample: @Composable () -> Unit = {
      EnterCartPositionScaffold(
          UiState(
              content = UiState.Content(
                  screenTitle = "Enter cart position".toTextSpec(),
                  description = "The cart position begins at 1 from the bottom left and continues, ascending left to right.".toTextSpec(),
                  image = ResourceImage(R.drawable.img_cart_position_placeholder, contentScale = ContentScale.Crop),
                  inputSpec = UiState.InputSpec("Position".toTextSpec(), validity = Validity.Valid, onInputChanged = {}),
                  buttonSpec = ButtonSpec("Confirm".toTextSpec(), { }, false, false, ButtonType.Primary)
              )
          ),
          TopNavViewState(emptyList())
      )
  }
