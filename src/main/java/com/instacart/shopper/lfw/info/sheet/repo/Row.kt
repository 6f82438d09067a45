/*
 * Describes one repo-level row: its layout kind, its styled text, and which image, possibly NONE,
 * goes with it.
 */
package com.instacart.shopper.lfw.info.sheet.repo

import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

data class Row(
  val rowType: RowType,
  val text: StyledText.ComposeStyledText,
  val image: RowImage
) {
  enum class RowType {
    TEXT, IMAGE_TEXT
  }

  enum class RowImage {
    NONE, BUSYNESS, ORBITS
  }
}
