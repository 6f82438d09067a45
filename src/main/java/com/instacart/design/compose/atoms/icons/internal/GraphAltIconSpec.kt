/*
 * Places a GraphAltIcon of a given level in an IconSlot, with an optional content description and
 * optional active and disabled colors.
 */
package com.instacart.design.compose.atoms.icons.internal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.GraphAltIcon
import com.instacart.design.compose.atoms.icons.GraphAltIcons
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.InventoryDefaultActiveColor
import com.instacart.design.compose.atoms.icons.InventoryDefaultDisabledColor
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Allows users to specify colored icons
 */
internal data class GraphAltIconSpec(
  val level: GraphAltIcons,
  val contentDescription: TextSpec?,
  val activeColor: ColorSpec?,
  val disabledColor: ColorSpec?,
) : IconSlot {

  @Composable
  override fun BoxScope.Content(color: Color) {
    // The slot color is not used here. An unspecified icon size together with matchParentSize
    // makes the graph fill the parent box.
    GraphAltIcon(
      level = level,
      size = IconSize.Unspecified,
      modifier = Modifier.matchParentSize(),
      activeColor = activeColor?.value() ?: InventoryDefaultActiveColor,
      disabledColor = disabledColor?.value() ?: InventoryDefaultDisabledColor,
      spec = contentDescription
    )
  }

}
