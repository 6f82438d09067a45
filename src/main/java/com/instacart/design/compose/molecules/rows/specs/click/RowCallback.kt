/*
 * Describes what a row does when tapped, as one of six variants: a plain click, an expand toggle,
 * a checkbox, a radio button, a switch, or an inert selection. Each variant holds its current
 * state flag and a nullable handler. The onClick modifier extension turns a variant into the
 * matching Compose gesture, and disables that gesture when the handler is null. Every variant
 * returns null for contentDescription and false for extendToBottomContent. Equality and hashing
 * are written by hand over the state and handler, so two specs with the same values compare equal,
 * which matters because the types are marked @Immutable for Compose.
 */
package com.instacart.design.compose.molecules.rows.specs.click

import androidx.compose.runtime.Immutable
import com.instacart.design.compose.molecules.rows.specs.alt.ContentDescription

@Immutable
sealed interface RowCallback {
  /**
   * Both members are computed getters in every variant here, so reading them never touches stored
   * state.
   */
  val contentDescription: ContentDescription?
  val extendToBottomContent: Boolean

  @Immutable
  class Click(
    val onClick: (() -> Unit)?,
  ) : RowCallback {

    override val contentDescription: ContentDescription? get() = null
    override val extendToBottomContent: Boolean get() = false

    /**
     * Derived from the handler: Click(onClick = null).enabled is false, and the modifier then
     * passes enabled = false to clickable.
     */
    val enabled: Boolean get() = onClick != null

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Click) return false
      // Handlers are compared with equals, which for an ordinary Kotlin lambda is identity, so a
      // lambda created anew compares unequal even when it has the same body.
      if (onClick != other.onClick) return false

      return true
    }

    override fun hashCode(): Int {
      var result = onClick?.hashCode() ?: 0
      result = 31 * result + (contentDescription?.hashCode() ?: 0)
      // contentDescription and extendToBottomContent are constant here, so hashing them keeps
      // hashCode in step with equals; for Click(null) the result is 31 * 0 + false.hashCode(),
      // that is 1237.
      result = 31 * result + extendToBottomContent.hashCode()
      return result
    }

    override fun toString(): String = "Click(onClick=$onClick, contentDescription=$contentDescription, extendToBottomContent=$extendToBottomContent)"
  }

  /**
   * isExpanded is the current state, and onExpand receives the requested new state; a null
   * onExpand leaves the row disabled.
   */
  @Immutable
  class Expandable(
    val isExpanded: Boolean,
    val onExpand: ((isExpanded: Boolean) -> Unit)?,
  ) : RowCallback {

    override val contentDescription: ContentDescription? get() = null
    override val extendToBottomContent: Boolean get() = false

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Expandable) return false
      if (isExpanded != other.isExpanded) return false
      if (onExpand != other.onExpand) return false

      return true
    }

    override fun hashCode(): Int {
      var result = isExpanded.hashCode()
      result = 31 * result + (onExpand?.hashCode() ?: 0)
      result = 31 * result + extendToBottomContent.hashCode()
      return result
    }

    override fun toString(): String = "Expandable(isExpanded=$isExpanded, onExpand=$onExpand, extendToBottomContent=$extendToBottomContent)"
  }

  @Immutable
  class Checkbox(
    val checked: Boolean,
    val onChecked: ((Boolean) -> Unit)?,
  ) : RowCallback {

    override val contentDescription: ContentDescription? get() = null
    override val extendToBottomContent: Boolean get() = false

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Checkbox) return false
      if (checked != other.checked) return false
      if (onChecked != other.onChecked) return false

      return true
    }

    override fun hashCode(): Int {
      var result = checked.hashCode()
      result = 31 * result + (onChecked?.hashCode() ?: 0)
      result = 31 * result + extendToBottomContent.hashCode()
      return result
    }

    override fun toString(): String = "Checkbox(checked=$checked, onChecked=$onChecked, extendToBottomContent=$extendToBottomContent)"
  }

  /**
   * onSelected takes no argument because selectable only reports a tap, not a new value.
   */
  @Immutable
  class Radio(
    val selected: Boolean,
    val onSelected: (() -> Unit)?,
  ) : RowCallback {

    override val contentDescription: ContentDescription? get() = null
    override val extendToBottomContent: Boolean get() = false

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Radio) return false
      if (selected != other.selected) return false
      if (onSelected != other.onSelected) return false

      return true
    }

    override fun hashCode(): Int {
      var result = selected.hashCode()
      result = 31 * result + (onSelected?.hashCode() ?: 0)
      result = 31 * result + extendToBottomContent.hashCode()
      return result
    }

    override fun toString(): String = "Radio(selected=$selected, onSelected=$onSelected, extendToBottomContent=$extendToBottomContent)"
  }

  @Immutable
  class Switch(
    val checked: Boolean,
    val onChecked: ((Boolean) -> Unit)?,
  ) : RowCallback {

    override val contentDescription: ContentDescription? get() = null
    override val extendToBottomContent: Boolean get() = false

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Rejects a Checkbox with identical fields, since the type check is on Switch alone.
      if (other !is Switch) return false
      if (checked != other.checked) return false
      if (onChecked != other.onChecked) return false

      return true
    }

    override fun hashCode(): Int {
      var result = checked.hashCode()
      result = 31 * result + (onChecked?.hashCode() ?: 0)
      result = 31 * result + extendToBottomContent.hashCode()
      return result
    }

    override fun toString(): String = "Switch(checked=$checked, onChecked=$onChecked, extendToBottomContent=$extendToBottomContent)"
  }

  @Immutable
  class Selection : RowCallback {

    override val contentDescription: ContentDescription? get() = null
    override val extendToBottomContent: Boolean get() = false

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Selection) return false

      // With no fields, every Selection equals every other one, and hashCode returns the constant
      // 1237 * 31 = 38347 to match.
      return true
    }

    // A selection row is never selected and has no select callback.
    override fun hashCode(): Int = false.hashCode() * 31

    override fun toString(): String = "Selection(selected=false, onSelect=null)"
  }
}
