/*
 * Shows a camera hint as a rounded, translucent toast that animates in when the hint arrives and,
 * for timed hints, hides again after its duration. Visibility is remembered per hint, so a new
 * hint starts hidden, and the launched effect then makes it visible and may schedule its removal.
 */
package com.instacart.shopper.camera.impl

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.shopper.camera.CameraRoute
import com.instacart.shopper.camera.HintDuration
import com.instacart.shopper.ids.compose.scaffold.ShopperTheme
import kotlinx.coroutines.delay

@Composable
internal fun ToastText(
  hint: CameraRoute.Hint,
) {
  // Remembered once so the same shape is used both to clip the surface and to draw the text
  // background.
  val shape = remember { RoundedCornerShape(6.dp) }

  ShopperTheme {
    // Starts false so AnimatedVisibility plays the enter animation when the effect sets it true;
    // keying on hint resets it for each different hint.
    var isVisible by remember(hint) { mutableStateOf(false) }

    AnimatedVisibility(
      visible = isVisible,
      content = {
        Surface(
          modifier = Modifier
            .navigationBarsPadding()
            .clip(shape),
          elevation = ElevationLow,
          content = {
            Text(
              text = hint.text,
              modifier = Modifier
                .background(color = ColorSpec.SystemGrayscale80.value(), shape = shape)
                .alpha(0.7f)
                .padding(6.dp)
                .wrapContentSize(),
              style = TextStyleSpec.BodyRegular,
              color = ColorSpec.SystemGrayscale00.value(),
            )
          },
        )
      },
    )

    // Restarts when hint changes, cancelling any delay still pending for the previous hint.
    LaunchedEffect(hint) {
      isVisible = true

      when (val duration = hint.duration) {
        is HintDuration.Duration -> {
          delay(duration.durationInMs)
          isVisible = false
        }

        // Infinite hints stay visible until a different hint replaces them.
        HintDuration.Infinite -> Unit
      }
    }
  }
}
