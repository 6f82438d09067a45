/*
 * Renders the enter-cart-position screen from a UiState plus a TopNavViewState. Loading and error
 * specs go straight to ShopperScaffold, while the title, footer button and body appear only once
 * content is non-null. The body is a scrolling column with an optional image, a description and a
 * numeric text field. Edits in that field are pushed to inputSpec.onInputChanged, and the field
 * shows whatever validity the current content carries. One pinned scroll behavior is shared by the
 * top bar scrim and the scaffold's nested scroll modifier.
 */
package com.instacart.shopper.enter.cart.position

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.textField.ObserveTextStateEffect
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.buttons.specs.IconButtonSpec
import com.instacart.design.compose.molecules.textFields.TextField
import com.instacart.design.compose.organisms.Alert
import com.instacart.design.compose.organisms.navigation.TopNavigationDefault
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.loading.toLoadingSpec
import com.instacart.shopper.ids.compose.toolbar.toActions
import com.instacart.shopper.toolbar.compose.TopNavViewState
import com.instacart.design.compose.organisms.navigation.nestedScroll

@Composable
fun EnterCartPositionScaffold(uiState: UiState, topNavViewState: TopNavViewState) {
  // The same instance must feed both customScrim and the nestedScroll modifier, so the top bar
  // reacts to the body's scrolling.
  val scrollBehavior = TopNavigationScrollBehavior.pinned()

  ShopperScaffold(
    loadingSpec = uiState.isLoading.toLoadingSpec(),
    errorContentSpec = uiState.errorContentSpec,
    edgeToEdgeSpec = EdgeToEdgeSpec(),
    topBar = {
      TopNavigationDefault(
        title = uiState.content?.screenTitle,
        customScrim = scrollBehavior,
        navigationIcon = IconButtonSpec.up(),
        actions = topNavViewState.clickableIconSpec.toActions()
      )
    },
    bottomBar = {
      uiState.content?.let { ButtonFooter(buttonSpec = it.buttonSpec) }
    },
    modifier = Modifier.nestedScroll(scrollBehavior)
  ) {
    // Before content exists the body is empty and only the loading or error spec shows.
    uiState.content?.let { content ->
      Column(
        modifier = Modifier
          .verticalScroll(rememberScrollState())
      ) {
        // When the image is present it spans the width inside the keylines at a 3:1 ratio, e.g.
        // 300 dp wide gives 100 dp tall.
        content.image?.let { image ->
          ContentBox(
            image,
            modifier = Modifier.fillMaxWidth()
              .padding(horizontal = Keyline)
              .aspectRatio(3f)
          )
        }
        Text(
          text = content.description,
          modifier = Modifier.padding(horizontal = Keyline)
            .padding(top = 16.dp)
        )
        val inputSpec = content.inputSpec
        // The field keeps its own remembered text state, starting empty rather than seeded from
        // content, so typed text reaches the screen only through onInputChanged.
        val inputState = rememberTextFieldState()
        // Every change to the field's text is forwarded to the input spec's callback.
        inputState.ObserveTextStateEffect { text ->
          content.inputSpec.onInputChanged(text)
        }
        // KeyboardType.Number only picks the keyboard; it does not filter what text reaches
        // onInputChanged.
        TextField(
          state = inputState,
          label = inputSpec.label,
          keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
          modifier = Modifier.padding(top = 16.dp),
          validity = content.inputSpec.validity
        )
      }
      // The alert shows only while the top nav state holds an alert spec, and only after content
      // loads, since it sits inside the content block.
      topNavViewState.alertSpec?.let { alertSpec -> Alert(spec = alertSpec) }
    }
  }
}
