/*
 * Describes the picked-amount row as one of four variants, each fixing a main line, a leading icon
 * and an optional second line. Zero-picked shows a plain line with a scale icon. The warning
 * variant takes its icon from the caller and adds a second line in the detrimental color. The
 * blocking variant uses an issue icon and a message line, both tinted detrimental. The valid
 * variant colors both its text and its confirm icon with the brand color.
 */
package com.instacart.shopper.picking.multiscan.weight.packages

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * line2 defaults to null, so only the warning and blocking variants render a second line.
 */
sealed class PickedInfoComponentSpec(
  val line1: RichTextSpec,
  val leadingIcon: IconSlot,
  val line2: AttributedTextSpec? = null,
) {
  data class ZeroPickedAmount(val pickedAmount: CompositeTextSpec) :
    PickedInfoComponentSpec(
      line1 = pickedAmount,
      leadingIcon = Icons.Scale
    )

  data class WithWarningMessage(val icon: Icons, val pickedAmount: CompositeTextSpec, val warningMessage: RichTextSpec) :
    PickedInfoComponentSpec(
      line1 = pickedAmount,
      leadingIcon = icon,
      line2 = AttributedTextSpec(
        AttributedText(
          text = warningMessage,
          color = ColorSpec.SystemDetrimentalDark
        )
      )
    )

  data class WithBlockingMessage(val pickedAmount: CompositeTextSpec, val blockingMessage: RichTextSpec) :
    PickedInfoComponentSpec(
      line1 = pickedAmount,
      leadingIcon = Icons.Issue.customize(ColorSpec.SystemDetrimentalDark),
      line2 = AttributedTextSpec(
        AttributedText(
          text = blockingMessage,
          color = ColorSpec.SystemDetrimentalDark,
        )
      )
    )

  /**
   * Unlike the other variants, the amount here is wrapped in an AttributedTextSpec so the main
   * line itself carries the brand color.
   */
  data class ValidAmount(val pickedAmount: CompositeTextSpec) :
    PickedInfoComponentSpec(
      line1 = AttributedTextSpec(
        AttributedText(
          text = pickedAmount,
          color = ColorSpec.BrandPrimaryRegular
        )
      ),
      leadingIcon = Icons.Confirm.customize(ColorSpec.BrandPrimaryRegular),
    )
}
