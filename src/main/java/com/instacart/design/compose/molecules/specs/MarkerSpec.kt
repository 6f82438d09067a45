/*
 * Describes a marker as one of three variants that differ in the kind of text they hold: Default
 * and Emphasized take a TextSpec and Featured takes a ValueText. Each variant fixes its icon at
 * null, so equality depends on the variant's class and its text alone. hashCode still adds the
 * icon's term, which is always zero.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

sealed interface MarkerSpec {
  val icon: IconSlot?

  class Default(val text: TextSpec) : MarkerSpec {
    // Never set anywhere, so icon is null for every Default instance.
    override val icon: IconSlot? = null

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Default) return false
      return text == other.text
    }

    override fun hashCode(): Int {
      // With the icon null, this is 31 * text.hashCode() + 0.
      return 31 * text.hashCode() + (icon?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "Default(text=$text, icon=$icon)"
    }
  }

  class Emphasized(val text: TextSpec) : MarkerSpec {
    override val icon: IconSlot? = null

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Emphasized) return false
      return text == other.text
    }

    override fun hashCode(): Int {
      return 31 * text.hashCode() + (icon?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "Emphasized(text=$text, icon=$icon)"
    }
  }

  class Featured(val text: ValueText) : MarkerSpec {
    override val icon: IconSlot? = null

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Featured) return false
      return text == other.text
    }

    override fun hashCode(): Int {
      // Featured hashes the ValueText's value instead of the ValueText itself, while equals
      // compares the ValueText.
      return 31 * text.value.hashCode() + (icon?.hashCode() ?: 0)
    }

    override fun toString(): String {
      return "Featured(text=$text, icon=$icon)"
    }
  }
}
