/*
 * Holds top-level composable lambdas for reuse: three identical 8dp, full-width spacers on the
 * grayscale background, each taking Unit, and one lambda that draws a DsRowSpec with DsRow.
 * Because each is a val, each lambda is created once and the same instance is passed on every use.
 */
package com.instacart.shopper.automate.cyclecounts.items.epoxy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

// Full-width 8dp spacer filled with the grayscale background color.
val spacerLambda853223630: @Composable (Unit) -> Unit = { _ ->
  Spacer(
    Modifier
      .background(ColorSpec.SystemGrayscale00.value(), RectangleShape)
      .fillMaxWidth(1f)
      .height(8.dp)
  )
}

/**
 * Adds nothing of its own; all layout and content come from the spec it is given.
 */
val rowLambda1812447715: @Composable (DsRowSpec) -> Unit = { spec ->
  DsRow(spec)
}

/**
 * Same output as spacerLambda853223630, but a separate lambda value.
 */
val spacerLambda1718169199: @Composable (Unit) -> Unit = { _ ->
  Spacer(
    Modifier
      .background(ColorSpec.SystemGrayscale00.value(), RectangleShape)
      .fillMaxWidth(1f)
      .height(8.dp)
  )
}

/**
 * A third copy of that spacer, again a distinct lambda with identical output.
 */
val spacerLambda840567526: @Composable (Unit) -> Unit = { _ ->
  Spacer(
    Modifier
      .background(ColorSpec.SystemGrayscale00.value(), RectangleShape)
      .fillMaxWidth(1f)
      .height(8.dp)
  )
}
