/*
 * Defines the states the info sheet UI can be in: loading, error, or rendered help content.
 * Rendered content is built from titled sections, each holding text rows or rows with an image
 * before the text.
 */
package com.instacart.shopper.lfw.info.sheet.ui

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

sealed class Content {
  /**
   * Every state has to supply a title, so any state can be asked for one.
   */
  abstract val title: TextSpec

  data class Loading(override val title: ValueText = ValueText("")) : Content()

  data class HelpContentRender(
    override val title: ValueText, val sections: List<Section>
  ) : Content() {
    data class Section(
      val title: Text,
      val spaceBetweenRows: Int,
      val rows: List<Row>
    ) {
      data class Text(
        val textSpec: ValueText,
        val styleSpec: TextStyleSpec,
        val colorSpec: ColorSpec
      ) {
        /**
         * Takes the same three values in the order colour, style, text and passes them on to the
         * primary constructor.
         */
        constructor(
          colorSpec: ColorSpec,
          styleSpec: TextStyleSpec,
          textSpec: ValueText
        ) : this(textSpec, styleSpec, colorSpec)
      }

      /**
       * Sealed, so a when over rows can cover both kinds without an else branch.
       */
      sealed class Row {
        data class TextRow(val text: Text) : Row()
        data class StartImageTextRow(val text: Text, val imageRes: Int) : Row()
      }
    }
  }

  data class Error(override val title: ValueText = ValueText("")) : Content()
}
