/*
 * Draws a metrics row as a flexible label row stacked above a thin, rounded linear progress bar.
 * MetricsProgressRow only lays out the two parts in a column. ProgressIndicator animates the bar
 * from 0 toward the spec's progress over one second, and restarts whenever that value changes. The
 * preview draws the row with and without a leading icon, so the two bar indents can be compared.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.color.CartStarColorSpec
import com.instacart.shopper.ids.compose.text.AttributedText

/**
 * Corner radius used to clip the progress bar, so both ends of the bar draw rounded.
 */
val ProgressBarCornerSize = 4.dp

@Composable
fun MetricsProgressRow(spec: MetricsProgressRowSpec, modifier: Modifier = Modifier) {
  Column(modifier = modifier) {
    MetricsFlexibleRow(spec.flexibleRowSpec)
    ProgressIndicator(spec)
  }
}

@Composable
fun ProgressIndicator(spec: MetricsProgressRowSpec) {
  // Kept across recompositions, so a later progress change animates from the bar's current value;
  // only the first composition starts at 0.
  val animatedProgress = remember { Animatable(0f) }

  // Keyed on progress: a new value cancels the running animation and starts a fresh 1000 ms tween
  // from wherever the bar is, for example from 0.75 to 0.5.
  LaunchedEffect(spec.progress) {
    animatedProgress.animateTo(
      targetValue = spec.progress,
      animationSpec = tween(durationMillis = 1000)
    )
  }

  // Padding is applied before height and clip, so the 4.dp height and rounded corners belong to
  // the bar itself and not to the padded area around it.
  LinearProgressIndicator(
    progress = animatedProgress.value,
    color = spec.filledColor.value(),
    backgroundColor = spec.unfilledColor.value(),
    modifier = Modifier
      .padding(
        // Indent past the leading slot when the leading content shows one
        start = if (spec.flexibleRowSpec.leading?.image != null || spec.flexibleRowSpec.leading?.leadingIcon != null) {
          48.dp
        } else {
          // With no leading image or icon, the bar starts at Keyline, the same inset it uses at
          // the end.
          Keyline
        },
        end = Keyline,
        bottom = 12.dp
      )
      .height(4.dp)
      .fillMaxWidth(1f)
      .clip(RoundedCornerShape(ProgressBarCornerSize)),
  )
}

@Composable
@Preview
fun MetricsProgressRowPreview() {
  // A progress of 0.75 fills three quarters of the bar once the animation settles.
  val spec = MetricsProgressRowSpec(
    flexibleRowSpec = MetricsFlexibleRowSpec(
      leading = MetricsFlexibleRowSpec.RowContent(
        label1 = AttributedText(
          "Completed orders".toTextSpec(), ColorSpec.SystemGrayscale80, TextStyleSpec.BodyEmphasized
        ),
        label2 = AttributedText(
          "Min. required: 20".toTextSpec(), ColorSpec.SystemGrayscale60, TextStyleSpec.BodyRegular
        ),
        leadingIcon = Icons.Approved.customize(
          tint = ColorSpec.SystemGrayscale30
        )
      ),
      trailing = MetricsFlexibleRowSpec.RowContent(
        label1 = AttributedText(
          "15".toTextSpec(), ColorSpec.SystemGrayscale80, TextStyleSpec.BodyEmphasized
        )
      ),
    ),
    progress = 0.75f,
    unfilledColor = ColorSpec.SystemGrayscale20,
    filledColor = CartStarColorSpec.Gold,
  )
  PreviewThemeShopper {
    Column(modifier = Modifier.systemBarsPadding()) {
      MetricsProgressRow(spec)
      // This row drops the leading icon, so its bar starts at Keyline instead of 48.dp, and it
      // uses a different fill color.
      MetricsProgressRow(
        spec.copy(
          flexibleRowSpec = spec.flexibleRowSpec.copy(
            leading = spec.flexibleRowSpec.leading!!.copy(
              leadingIcon = null
            )
          ),
          filledColor = CartStarColorSpec.Platinum
        )
      )
    }
  }
}
