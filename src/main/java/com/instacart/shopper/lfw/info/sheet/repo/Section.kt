/*
 * Groups repo-level rows under a styled title, held in a mutable ArrayList.
 */
package com.instacart.shopper.lfw.info.sheet.repo

import com.instacart.shopper.lfw.shared.protos.converters.models.shared.StyledText

data class Section(
  val title: StyledText.ComposeStyledText,
  val rows: ArrayList<Row>
)
