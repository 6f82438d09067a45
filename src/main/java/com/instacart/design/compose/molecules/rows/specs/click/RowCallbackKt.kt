/*
 * Turns a RowCallback into the Compose gesture modifier for a row, picking clickable, toggleable
 * or selectable with a ripple for each variant. A missing handler is replaced by a no-op and the
 * gesture is disabled, while a null callback leaves the modifier unchanged. The JvmName annotation
 * fixes the Java-visible class that holds these top-level members.
 */
@file:JvmName("RowCallbackKt")

package com.instacart.design.compose.molecules.rows.specs.click

import androidx.compose.foundation.clickable
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import com.instacart.design.compose.foundation.ripple
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback.Checkbox
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback.Click
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback.Expandable
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback.Radio
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback.Selection
import com.instacart.design.compose.molecules.rows.specs.click.RowCallback.Switch

// Fallback handlers used when a callback is absent; the row is then disabled.
@JvmField
val NoOp: () -> Unit = {}

/**
 * Boolean counterpart of NoOp, used for toggleable's onValueChange.
 */
@JvmField
val NoOpBool: (Boolean) -> Unit = {}

internal fun Modifier.onClick(callback: RowCallback?): Modifier {
  // The when is exhaustive over the sealed interface, so a new variant fails to compile until it
  // gets a branch here.
  val rowModifier = callback?.let {
    when (callback) {
      is Click -> {
        val onClick = callback.onClick ?: NoOp
        clickable(
          interactionSource = null,
          indication = ripple(),
          enabled = callback.enabled,
          onClickLabel = null,
          role = null,
          onClick = onClick
        )
      }

      is Expandable -> {
        val onExpand = callback.onExpand ?: NoOpBool
        // toggleable calls onValueChange with the negated value: a tap on a collapsed row
        // (isExpanded = false) calls onExpand(true).
        toggleable(
          value = callback.isExpanded,
          interactionSource = null,
          indication = ripple(),
          enabled = callback.onExpand != null,
          role = null,
          onValueChange = onExpand
        )
      }

      is Checkbox -> {
        val onChecked = callback.onChecked ?: NoOpBool
        toggleable(
          value = callback.checked,
          interactionSource = null,
          indication = ripple(),
          enabled = callback.onChecked != null,
          role = Role.Checkbox,
          onValueChange = onChecked
        )
      }

      is Radio -> {
        val onSelected = callback.onSelected ?: NoOp
        // selectable calls onSelected on every tap, even when selected is already true.
        selectable(
          selected = callback.selected,
          interactionSource = null,
          indication = ripple(),
          enabled = callback.onSelected != null,
          role = Role.RadioButton,
          onClick = onSelected
        )
      }

      is Switch -> {
        val onChecked = callback.onChecked ?: NoOpBool
        toggleable(
          value = callback.checked,
          interactionSource = null,
          indication = ripple(),
          enabled = callback.onChecked != null,
          onValueChange = onChecked
        )
      }

      is Selection -> {
        // Always disabled and unselected with a no-op handler, so a Selection row never reacts to
        // taps.
        selectable(
          selected = false,
          interactionSource = null,
          indication = ripple(),
          enabled = false,
          role = null,
          onClick = NoOp
        )
      }
    }
  }
  // For a null callback rowModifier is null, and chaining the empty Modifier returns the receiver
  // as is.
  return this then (rowModifier ?: Modifier)
}
