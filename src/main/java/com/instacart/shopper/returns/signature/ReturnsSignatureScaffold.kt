/*
 * Draws a returns signature screen from a UIState: a top bar with a back icon, an optional save
 * footer, and a column with an instruction row, a name field and a signature box. Each of these
 * parts shows only when its spec in the state is non-null. Tapping the column background or
 * pressing on the signature pad hides the soft keyboard and clears focus, so the name field lets
 * go before the shopper signs. The name field keeps its own text state and passes each edit on to
 * the spec's callback.
 */
package com.instacart.shopper.returns.signature

import com.instacart.design.compose.organisms.navigation.nestedScroll
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.foundation.internal.ShopperOnlyLabelEmphasized
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.ButtonFooter
import com.instacart.design.compose.molecules.inputs.Input
import com.instacart.design.compose.molecules.inputs.spec.InputSize
import com.instacart.design.compose.molecules.inputs.spec.InputSpec
import com.instacart.design.compose.organisms.navigation.TopNavigationScrollBehavior
import com.instacart.shopper.delivery.signature.compose.SignatureOverlay
import com.instacart.shopper.ids.compose.ShopperScaffold
import com.instacart.shopper.ids.compose.backIcon
import com.instacart.shopper.ids.compose.edge.to.edge.EdgeToEdgeSpec
import com.instacart.shopper.ids.compose.toolbar.ShopperTopNavigationBase
import com.instacart.shopper.ids.shopper.circleicons.CircleIcon
import com.instacart.shopper.returns.impl.R

@Composable
internal fun ReturnsSignatureScaffold(
  state: UIState,
) {
  // The same behavior object goes to both the scaffold's nestedScroll modifier and the top bar, so
  // the bar reacts to the scroll events the scaffold content sends up.
  val behavior = TopNavigationScrollBehavior.pinned()
  val focusManager = LocalFocusManager.current
  val keyboardController = LocalSoftwareKeyboardController.current
  ShopperScaffold(
    modifier = Modifier.nestedScroll(behavior),
    topBar = {
      ShopperTopNavigationBase(
        title = ResourceText(R.string.returns_signature_title),
        navigationIcon = backIcon(null),
        scrollBehavior = behavior,
      )
    },
    bottomBar = {
      state.saveButtonSpec?.let {
        // The footer slot stays empty when the state has no save button spec.
        ButtonFooter(buttonSpec = it)
      }
    },
    edgeToEdgeSpec = EdgeToEdgeSpec(),
  ) {
    // The tap uses this remembered source with a null indication, so tapping the background
    // dismisses the keyboard without drawing a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The lambda is keyed on both locals, so it is rebuilt if either changes. When no keyboard
    // controller is available, hiding is skipped but focus is still cleared.
    val hideKeyboard = remember(keyboardController, focusManager) {
      {
        keyboardController?.hide()
        focusManager.clearFocus()
      }
    }
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .clickable(interactionSource, null, onClick = hideKeyboard),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      state.instructionRowSpec?.let {
        DsRow(spec = it)
      }
      // The remember call has no keys, so the field starts from the first spec.value it sees.
      // Later changes to spec.value from the state do not reset the text being shown.
      state.nameInputSpec?.let { spec ->
        val mutableValue = remember { mutableStateOf(spec.value) }
        val value = mutableValue.value
        val inputSpec = InputSpec(
          value = value,
          placeholderText = spec.placeholderText,
          size = InputSize.Standard,
          onValueChange = remember(spec) {
            { input ->
              mutableValue.value = input
              // Local state is updated before the optional callback runs, so the field shows each
              // keystroke even when the spec has no listener.
              spec.onValueChange?.invoke(input)
            }
          },
          enabled = true
        )
        Input(spec = inputSpec)
      }
      // The box has a fixed 340dp height, and the clip and the border share the 12dp corner
      // radius. Its children are drawn in order: the label at the top, the overlay filling the
      // box, then the clear button at the bottom centre on top of both.
      state.signatureBoxSpec?.let { spec ->
        Box(
          modifier = Modifier
            .fillMaxWidth()
            .height(340.dp)
            .padding(Keyline)
            .clip(RoundedCornerShape(12.dp))
            .border(
              width = 1.dp,
              color = ColorSpec.SystemGrayscale30.value(),
              shape = RoundedCornerShape(12.dp)
            ),
          contentAlignment = Alignment.TopStart
        ) {
          Text(
            text = spec.signatureLabel,
            modifier = Modifier
              .fillMaxWidth()
              .align(Alignment.TopCenter)
              .padding(start = 12.dp, top = 8.dp, end = 12.dp),
            style = ShopperOnlyLabelEmphasized,
            color = ColorSpec.SystemGrayscale80.value(),
            textAlign = TextAlign.Start,
          )
          SignatureOverlay(
            spec = spec.signatureOverlaySpec,
            modifier = Modifier.fillMaxSize()
              .align(Alignment.Center)
              // Touching the signature pad dismisses the keyboard and clears focus
              .pointerInput(Unit, remember(keyboardController, focusManager) {
                // The loop runs for as long as the pointer input modifier is attached. It reads
                // events in the Main pass and never consumes them, so the overlay still receives
                // the strokes.
                PointerInputEventHandler {
                  awaitPointerEventScope {
                    while (true) {
                      val event: PointerEvent = awaitPointerEvent(PointerEventPass.Main)
                      // Any pointer that is still down matches, including moves during a stroke,
                      // so the keyboard is hidden and focus cleared over and over while the
                      // shopper draws.
                      if (event.changes.any { it.pressed }) {
                        keyboardController?.hide()
                        focusManager.clearFocus()
                      }
                    }
                  }
                }
              })
          )
          // The clear button is left out when the spec has no button spec for it.
          spec.clearButtonSpec?.let {
            CircleIcon(
              spec = it,
              modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = Keyline),
            )
          }
        }
      }
    }
  }
}
