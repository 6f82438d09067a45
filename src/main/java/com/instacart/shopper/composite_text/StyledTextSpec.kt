package com.instacart.shopper.composite_text

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.compose.text.AttributedText

/**
 * Splits on single spaces and makes one segment per word, e.g. "Pick up now" gives "Pick ", "up ",
 * "now". Repeated spaces yield empty words. The styler's text is always replaced so the separators
 * survive.
 */
class StyledTextSpec(
  string: String,
  styler: (String) -> AttributedText<RichTextSpec, ColorSpec, TextStyleSpec, AttributedText.OnClick>?
) : RichTextSpec by CompositeTextSpec(
  compositeTextText = CompositeText(
    string.split(" ")
      .let { split ->
        // Every word except the last keeps its trailing space separator.
        split
          .mapIndexed { index, substring ->
            styler(substring)?.copy(text = (if (index < split.lastIndex) "$substring " else substring).toTextSpec())
              ?: AttributedText(text = (if (index < split.lastIndex) "$substring " else substring).toTextSpec())
          }
      }
  )
) {
  companion object {
    fun emphasizing(
      string: String,
      wordsToEmphasize: List<String>,
      weight: AttributedText.FontWeight
    ) : StyledTextSpec = StyledTextSpec(string) { substring ->
      if (wordsToEmphasize.any { substring.contains(it, ignoreCase = true) }) {
        // Case-insensitive substring match, so "order" also emphasizes "Reorder," with its
        // punctuation.
        AttributedText(
          text = substring.toTextSpec(),
          weight = weight,
          underline = true
        )
      } else {
        // Null makes the word a plain, unstyled segment.
        null
      }
    }
  }
}
