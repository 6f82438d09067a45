/*
 * Draws one summary row as a content slot. A weighted column holds a bold title, an optional
 * subtitle and an optional strip of badge icons. Whether onClick is null decides three things
 * together: whether the row is clickable, how much horizontal inset it gets, and whether a gray
 * trailing chevron appears.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.ids.compose.clickable.paddedClickable

data class BatchSummaryRowContent(
  val title: ValueText,
  val subtitle: ValueText?,
  val badges: ArrayList<IconSlot>,
  val onClick: (() -> Unit)?
) : ContentSlot {

  @Composable override fun BoxScope.Content() {
    // The property is copied into a local so the later null checks smart-cast and the handler can
    // be passed on directly as non-null.
    val onClick = this@BatchSummaryRowContent.onClick
    // With a handler, the row gets an 8dp inner inset plus the 4dp passed to paddedClickable,
    // which adds up to the 12dp inset used when there is no handler (4 + 8 = 12).
    val clickableModifier = Modifier
      .fillMaxWidth()
      .then(
        if (onClick != null) {
          Modifier.paddedClickable(
            padding = PaddingValues(horizontal = 4.dp),
            onClick = onClick
          )
        } else {
          // Rows that cannot be clicked get an empty Modifier, which leaves the chain unchanged.
          Modifier
        }
      )
      .padding(
        PaddingValues(
          horizontal = if (onClick != null) 8.dp else 12.dp
        )
      )
    Row(
      modifier = clickableModifier,
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top
    ) {
      // weight(1f) gives the text column all the width the chevron leaves, so long text stays
      // inside the row instead of crowding out the chevron.
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Text(title, style = TextStyleSpec.BodyEmphasized)
        if (subtitle != null) {
          Text(subtitle)
        }
        // An empty badge list skips the whole strip, so its 6dp vertical padding adds no height.
        if (badges.isNotEmpty()) {
          Row(
            modifier = Modifier.padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
          ) {
            badges.forEach { badge: IconSlot ->
              IconBox(
                icon = badge,
                modifier = Modifier.size(24.dp)
              )
            }
          }
        }
      }
      // The chevron is centered vertically, while the text column stays top-aligned.
      if (onClick != null) {
        IconBox(
          Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30),
          modifier = Modifier
            .size(24.dp)
            .align(Alignment.CenterVertically)
        )
      }
    }
  }
}
