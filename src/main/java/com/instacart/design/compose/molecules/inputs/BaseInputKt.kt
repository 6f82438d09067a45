/*
 * Draws an input container whose background, border, border width and content color animate with
 * the error state, the enabled flag and focus. The caller's row content gets the current content
 * color and border brush, so it can match the frame. Focus is read from the given interaction
 * source, or from a remembered one when none is passed. When validity is an error, the surface
 * loses its bottom padding and error text appears underneath, taking that padding instead.
 */
package com.instacart.design.compose.molecules.inputs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.LocalComponentsConfig
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.colors.SystemGrayscale80
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.textField.spec.Validity
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.theme.TextFieldBorder
import com.instacart.design.compose.foundation.theme.colorAnimationSpec
import com.instacart.design.compose.molecules.inputs.spec.InputSize

@Deprecated("")
@Composable
fun BaseInput(
  inputSize: InputSize,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  validity: Validity,
  source: MutableInteractionSource? = null,
  content: @Composable RowScope.(
    contentColor: Color,
    borderBrush: Brush
  ) -> Unit
) {
  // The error flag drives the background transition, the border animation and the surface's bottom
  // padding.
  val isError = validity is Validity.Error
  // Stays null when validity is not an error, or when the error carries no text.
  val errorText = (validity as? Validity.Error)?.text

  val testMetaData = LocalTestMetaData.current
  // With test metadata present, width changes snap at once instead of springing. The factories are
  // remembered so the same one is kept across recompositions.
  val widthAnimationSpec: () -> FiniteAnimationSpec<Dp> = if (testMetaData != null) {
    remember { { snap() } }
  } else {
    remember { { spring() } }
  }

  // The transition is keyed only on the error flag. The target colors below also read enabled, so
  // toggling enabled recomputes them.
  val backgroundTransition = updateTransition(isError, label = "backgroundTransition")

  val backgroundColorAnimation = backgroundTransition.animateColor(
    transitionSpec = { colorAnimationSpec() },
    targetValueByState = {
      when {
        // Enabled with an error gives the light detrimental color, and enabled without one gives
        // grayscale 00. A disabled input is grayscale 10 even when it has an error.
        enabled && it -> ColorSpec.SystemDetrimentalLight.value()
        enabled -> ColorSpec.SystemGrayscale00.value()
        else -> ColorSpec.SystemGrayscale10.value()
      }
    }
  )

  val interactionSource = source ?: remember { MutableInteractionSource() }
  // Focus is collected here and again in each border branch below. All of them read the same
  // source.
  val focusTransition = updateTransition(interactionSource.collectIsFocusedAsState().value, label = "focusTransition")

  // The configured border sets both widths and decides whether plain colors or brushes are
  // animated.
  val border = LocalComponentsConfig.current.textFields.border

  val widthAnimation = focusTransition.animateDp(
    transitionSpec = { widthAnimationSpec() }
  ) { if (it) border.widthFocused else border.width }

  // A Colors border is wrapped in a SolidColor, so both branches yield one Brush. That brush is
  // shared by the border stroke and the content lambda.
  val borderBrush: Brush = when (border) {
    is TextFieldBorder.Colors -> SolidColor(
      border.animateBorderColor(interactionSource.collectIsFocusedAsState().value, enabled, isError).value
    )
    is TextFieldBorder.Brushes ->
      border.animateBorderBrush(interactionSource.collectIsFocusedAsState().value, enabled, isError).value
  }

  // Only the enabled flag picks the content color; error and focus do not affect it.
  val contentColor = animateColorAsState(if (enabled) SystemGrayscale80 else SystemGrayscale30)
  Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The minimum height includes the padding applied after sizeIn. For example, Standard's 56dp
    // minus 8dp top and 8dp bottom leaves 40dp for the inner area when valid.
    val height = when (inputSize) {
      InputSize.Standard -> 56.dp
      InputSize.Large -> 72.dp
    }
    Surface(
      modifier = Modifier
        .sizeIn(minHeight = height)
        .fillMaxWidth()
        .padding(horizontal = Keyline)
        .padding(
          top = InputVerticalPadding,
          bottom = if (isError) 0.dp else InputVerticalPadding
        ),
      shape = LocalComponentsConfig.current.textFields.shape,
      color = backgroundColorAnimation.value,
      border = BorderStroke(
        brush = borderBrush,
        width = widthAnimation.value
      ),
      elevation = LocalComponentsConfig.current.textFields.elevation,
      content = {
        Row(
          modifier = Modifier,
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically,
          content = {
            content(
              /* contentColor = */ contentColor.value,
              /* borderBrush = */ borderBrush
            )
          }
        )
      }
    )
    // An error whose text is null animates in an empty area.
    AnimatedVisibility(visible = isError) {
      errorText?.let {
        ErrorText(spec = it, inputSize = inputSize)
      }
    }
  }
}

@Composable
private fun ErrorText(
  spec: TextSpec,
  inputSize: InputSize,
  modifier: Modifier = Modifier
) {
  // Large adds 4dp to the 28dp base, giving 32dp on each side.
  val paddingAddition = when (inputSize) {
    InputSize.Standard -> 0.dp
    InputSize.Large -> 4.dp
  }
  Text(
    text = spec,
    modifier = modifier
      .padding(bottom = InputVerticalPadding)
      .padding(horizontal = ErrorPaddingHorizontal + paddingAddition),
    style = TextStyleSpec.BodyRegular,
    color = ColorSpec.SystemDetrimentalRegular.value()
  )
}

/**
 * Shared by the surface and the error text, so in the error state the 8dp gap moves below the
 * text.
 */
private val InputVerticalPadding = 8.dp
private val ErrorPaddingHorizontal = 28.dp
