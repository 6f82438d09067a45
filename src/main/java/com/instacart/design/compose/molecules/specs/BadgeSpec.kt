/*
 * Describes which badge to draw as one of three variants behind a shared optional content
 * description. New and Counter are data classes with defaults for type and outlined, and Counter
 * also carries a count. Notifier needs type and outlined from every caller.
 */
package com.instacart.design.compose.molecules.specs

sealed interface BadgeSpec {
  val contentDescription: String?

  data class New(
    val type: BadgeType = BadgeType.Standard,
    val outlined: Boolean = true,
    override val contentDescription: String? = null,
  ) : BadgeSpec

  data class Counter(
    val count: Int,
    val type: BadgeType = BadgeType.Standard,
    val outlined: Boolean = true,
    override val contentDescription: String? = null,
  ) : BadgeSpec

  /**
   * Notifier's hand-written equals, hashCode and toString give it the same value behaviour as the
   * data classes, but it has no copy or component functions.
   */
  class Notifier(
    val type: BadgeType,
    val outlined: Boolean,
    override val contentDescription: String? = null,
  ) : BadgeSpec {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Notifier) return false

      if (type != other.type) return false
      if (outlined != other.outlined) return false
      if (contentDescription != other.contentDescription) return false

      return true
    }

    override fun hashCode(): Int {
      var result = type.hashCode()
      result = 31 * result + outlined.hashCode()
      result = 31 * result + (contentDescription?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Notifier(type=$type, outlined=$outlined, contentDescription=$contentDescription)"
    }
  }
}
