/*
 * Renders the text part of a row. RowLabels takes up to three optional label specs and stacks the
 * present ones in a column. It passes each one to RowLabel with a shared enabled flag and a text
 * alignment derived from the column's horizontal alignment. RowLabel picks how to draw each spec
 * by its kind: plain and rich text follow the same styling rules, and loading specs go to
 * RowLoading.
 */
package com.instacart.design.compose.molecules.rows.components

import com.instacart.design.compose.atoms.colors.valueOrUnspecified
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.instacart.design.compose.atoms.colors.SystemGrayscale30
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.rows.specs.label.RowLabelSpec

internal val RowDisabledColor = SystemGrayscale30

@Composable
internal fun RowLabel(
  label: RowLabelSpec,
  modifier: Modifier = Modifier,
  enabled: Boolean,
  textAlign: TextAlign = TextAlign.Unspecified,
) {
  when (label) {
    is RowLabelSpec.Text -> {
      // A disabled row replaces any color set in the spec with RowDisabledColor.
      val color = if (enabled) label.color.valueOrUnspecified() else RowDisabledColor
      // A null maxLines means no line limit; with softWrap off, text breaks only at explicit line
      // breaks, and overflowing text is ellipsized.
      val maxLines = label.maxLines ?: Int.MAX_VALUE
      Text(
        text = label.text,
        modifier = modifier,
        style = label.textStyle,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
      )
    }
    is RowLabelSpec.RichText -> {
      val color = if (enabled) label.color.valueOrUnspecified() else RowDisabledColor
      val maxLines = label.maxLines ?: Int.MAX_VALUE
      Text(
        text = label.text,
        modifier = modifier,
        style = label.textStyle,
        color = color,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
      )
    }
    is RowLabelSpec.Loading -> {
      RowLoading(loading = label, modifier = modifier)
    }
  }
}

@Composable
internal fun RowLabels(
  firstLabel: RowLabelSpec?,
  secondLabel: RowLabelSpec?,
  thirdLabel: RowLabelSpec?,
  modifier: Modifier = Modifier,
  enabled: Boolean,
  horizontalAlignment: Alignment.Horizontal = Alignment.Start,
) {
  // Only the three standard alignments map to a TextAlign, matched by equality; for example,
  // Alignment.End gives TextAlign.End, and any other horizontal alignment leaves text alignment
  // unspecified.
  val textAlign = when (horizontalAlignment) {
    Alignment.CenterHorizontally -> TextAlign.Center
    Alignment.Start -> TextAlign.Start
    Alignment.End -> TextAlign.End
    else -> TextAlign.Unspecified
  }
  // Counts only the labels that are present: with the first and third set, the size is 2, so the
  // column stacks from the top.
  val labels = listOfNotNull(firstLabel, secondLabel, thirdLabel)
  // A single label is centered vertically; multiple labels stack from the top.
  val verticalArrangement = if (labels.size == 1) Arrangement.Center else Arrangement.Top

  Column(
    verticalArrangement = verticalArrangement,
    horizontalAlignment = horizontalAlignment,
    modifier = modifier
  ) {
    // Null labels are skipped without leaving a gap, and the outer modifier stays on the Column
    // rather than on each label.
    if (firstLabel != null) {
      RowLabel(label = firstLabel, enabled = enabled, textAlign = textAlign)
    }
    if (secondLabel != null) {
      RowLabel(label = secondLabel, enabled = enabled, textAlign = textAlign)
    }
    if (thirdLabel != null) {
      RowLabel(label = thirdLabel, enabled = enabled, textAlign = textAlign)
    }
  }
}

@Composable
private fun RowLoading(
  loading: RowLabelSpec.Loading,
  modifier: Modifier,
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
  }
}
