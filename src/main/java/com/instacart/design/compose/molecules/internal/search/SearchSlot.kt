/*
 * Draws the icons at the ends of the search bar. SearchIcon maps a slot to its icon and pads the
 * side set by `isStart`. An Action slot becomes a clickable button with an optional content
 * description, and an Icon slot is hidden from accessibility. SearchStartIcon centres the start
 * icon vertically, or puts in a fixed-width spacer when there is no slot.
 */
package com.instacart.design.compose.molecules.internal.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.specs.SearchSlot

/**
 * Used both as the icon's side padding and as the width of the placeholder spacer, so the text
 * starts 12dp in even without a start icon.
 */
private val StartIconSpacer = 12.dp

@Composable
internal fun SearchIcon(
  isStart: Boolean,
  slot: SearchSlot,
  modifier: Modifier
) {
  // With isStart true the 12dp goes on the start side and 0 on the end; with false it is reversed.
  // Top and bottom are always 8dp.
  val (start, end) = if (isStart) StartIconSpacer to 0.dp else 0.dp to StartIconSpacer
  val iconId = when (slot) {
    is SearchSlot.Action -> slot.icon
    is SearchSlot.Icon -> slot.icon
  }
  // Unbounded, so the ripple is not clipped to the icon's bounds; it only takes effect when a
  // click action exists.
  val indication = ripple(bounded = false)
  // Null for Icon slots, which leaves them without a click handler.
  val clickAction = (slot as? SearchSlot.Action)?.onClick
  // Only interactive icons carry a content description.
  val contentDesc = (slot as? SearchSlot.Action)?.contentDescription?.stringValue()
  val iconSize = IconSize.Medium

  IconBox(
    icon = iconId,
    size = iconSize,
    modifier = modifier
      .padding(start = start, top = 8.dp, end = end, bottom = 8.dp)
      .then(
        if (contentDesc != null) Modifier.semantics { contentDescription = contentDesc }
        else Modifier
      )
      .then(
        if (clickAction != null) Modifier.clickable(
          interactionSource = null,
          indication = indication,
          onClick = clickAction,
          role = Role.Button
        )
        else Modifier
      )
      // Decorative icons are hidden from accessibility.
      .then(
        if (slot is SearchSlot.Icon) Modifier.semantics { invisibleToUser() }
        else Modifier
      )
  )
}

@Composable
internal fun RowScope.SearchStartIcon(slot: SearchSlot?) {
  val modifier = Modifier.align(alignment = Alignment.CenterVertically)
  if (slot == null) {
    Spacer(modifier = Modifier.width(StartIconSpacer))
  } else {
    SearchIcon(isStart = true, slot = slot, modifier = modifier)
  }
}
