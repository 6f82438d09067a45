/*
 * Describes the text content the batch acceptance screen can show: either a single rich text or a
 * composite text.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.composite_text.CompositeText
import com.instacart.shopper.data.click.OnClickData

sealed class TextData {

  /**
   * Wraps one rich text spec as is.
   */
  data class Basic(
    val text: RichTextSpec,
  ) : TextData()

  /**
   * Carries composite text built from rich text, colors, styles and click data.
   */
  data class Composite(
    val compositeText: CompositeText<RichTextSpec, ColorSpec, TextStyleSpec, OnClickData>,
  ) : TextData()
}
