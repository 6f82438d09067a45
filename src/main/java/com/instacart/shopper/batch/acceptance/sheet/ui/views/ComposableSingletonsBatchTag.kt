/*
 * Defines two stored composable lambdas that each build a BatchTagSpec from the same extra-dark
 * brand color, dollar icon, "Heavy bonus" text and light success background, then render it
 * through BatchTag.
 */
package com.instacart.shopper.batch.acceptance.sheet.ui.views

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.batch.acceptance.sheet.BatchTagSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

/**
 * The icon and the text are tinted with one color so they match, and null fills the Clickable slot
 * that the second lambda supplies.
 */
internal val heavyBonusBatchTag: @Composable () -> Unit = {
  val color: DesignColor = ColorSpec.BrandPrimaryExtraDark
  val icon: IconSlot = Icons.Dollar.customize(color)
  val text: AttributedTextSpec = AttributedTextSpec(AttributedText("Heavy bonus".toTextSpec(), color))
  val bgColor: DesignColor = ColorSpec.SystemSuccessLight
  BatchTag(BatchTagSpec(text, bgColor, icon, null))
}

// Same tag as above, with a chevron and a no-op click handler.
internal val clickableHeavyBonusBatchTag: @Composable () -> Unit = {
  val color: DesignColor = ColorSpec.BrandPrimaryExtraDark
  val icon: IconSlot = Icons.Dollar.customize(color)
  val text: AttributedTextSpec = AttributedTextSpec(AttributedText("Heavy bonus".toTextSpec(), color))
  val bgColor: DesignColor = ColorSpec.SystemSuccessLight
  val clickable: BatchTagSpec.Clickable = BatchTagSpec.Clickable(Icons.ChevronRight.customize(color), {})
  BatchTag(BatchTagSpec(text, bgColor, icon, clickable))
}
