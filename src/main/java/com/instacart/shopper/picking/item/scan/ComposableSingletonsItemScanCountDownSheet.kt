/*
 * Holds fixed composable lambdas that render the item scan countdown sheet with sample content,
 * for previews.
 */
package com.instacart.shopper.picking.item.scan

import androidx.compose.runtime.Composable

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.sheet.PreviewModalSheet
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.shopper.button.CountdownButtonSpec
import com.instacart.shopper.ids.shopper.button.Direction

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Builds a sample spec with a hard-coded English title, subtitle and help link text, a primary
 * "Scan again" retry button, and a fallback countdown button. That button's label is one
 * emphasized grayscale 80 text run; it counts 3 seconds from start to end and uses grayscale 10
 * and 00 colors. Every click handler is an empty lambda, so taps do nothing here. The two boolean
 * flags are passed by position, so check CountdownButtonSpec's parameter order before changing
 * them.
 */
val `lambda$819215781`: @Composable () -> Unit = {
  ItemScanCountDownSheet(
      spec = ItemScanDelayedEffectSheetSpec(
          title = ValueText("Try asking an associate for help or use another scale"),
          subtitle = ValueText("If you proceed without scanning, you will lose the ability to skip checkout."),
          instructionClickableText = ItemScanDelayedEffectSheetSpec.InstructionClickableText(
              "How to use digital scales",
              {}
          ),
          retryButton = ButtonSpec(ValueText("Scan again"), {}, type = ButtonType.Primary),
          fallbackButton = CountdownButtonSpec(
              CompositeTextSpec(CompositeText(listOf(AttributedText(
                  "Still can't scan barcode".toTextSpec(),
                  ColorSpec.SystemGrayscale80,
                  TextStyleSpec.BodyEmphasized
              )))),
              3.toDuration(DurationUnit.SECONDS),
              Direction.START_TO_END,
              false,
              true,
              {},
              CountdownButtonSpec.ButtonColors(ColorSpec.SystemGrayscale10, ColorSpec.SystemGrayscale00)
          )
      )
  )
}

/**
 * Shows the sample sheet inside a preview modal sheet with the default modifier.
 */
val `lambda$985512423`: @Composable () -> Unit = {
  PreviewModalSheet(content = `lambda$819215781`)
}
