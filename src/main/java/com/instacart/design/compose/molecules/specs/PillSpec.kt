/*
 * Describes a selectable pill: its label, an optional click action, selection state, Regular or
 * Control type, and optional leading and trailing icons. Whether the pill is enabled comes from
 * onClick, and style is fixed when the object is built. The second constructor maps the text and
 * isSelected names onto label and selected. Equality and hashing are written by hand and cover
 * every stored field, including the derived ones.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec

class PillSpec(
  val label: TextSpec,
  val onClick: (() -> Unit)?,
  val selected: Boolean = false,
  val type: Type = Type.Regular,
  val leadingIcon: IconSlot? = null,
  val trailingIcon: IconSlot? = null,
) {

  /**
   * The label and selection under the names most callers give them: text and isSelected.
   */
  constructor(
    text: TextSpec,
    onClick: (() -> Unit)?,
    isSelected: Boolean = false,
  ) : this(label = text, onClick = onClick, selected = isSelected)

  enum class Type {
    Regular,
    Control
  }

  enum class Style {
    Default,
    SystemGrayscale00
  }

  /**
   * Passing onClick = null yields enabled = false, and any non-null action yields true; no
   * constructor takes enabled directly.
   */
  val enabled = onClick != null
  /**
   * This is not a constructor parameter, so every instance has Style.Default and the style check
   * in equals always passes.
   */
  val style = Style.Default

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PillSpec) return false

    if (label != other.label) return false
    // Lambdas are compared by identity, so pills with separately created click handlers never
    // compare equal.
    if (onClick != other.onClick) return false
    if (enabled != other.enabled) return false
    if (selected != other.selected) return false
    if (type != other.type) return false
    if (style != other.style) return false
    if (leadingIcon != other.leadingIcon) return false
    if (trailingIcon != other.trailingIcon) return false

    return true
  }

  override fun hashCode(): Int {
    var result = label.hashCode()
    result = 31 * result + (onClick?.hashCode() ?: 0)
    result = 31 * result + enabled.hashCode()
    result = 31 * result + selected.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + style.hashCode()
    result = 31 * result + (leadingIcon?.hashCode() ?: 0)
    result = 31 * result + (trailingIcon?.hashCode() ?: 0)
    // contentDescription is always null and adds 0
    return 31 * result
  }

  override fun toString(): String {
    return "PillSpec(label=$label, onClick=$onClick, enabled=$enabled, selected=$selected, type=$type, style=$style, leadingIcon=$leadingIcon, trailingIcon=$trailingIcon, contentDescription=null)"
  }
}
