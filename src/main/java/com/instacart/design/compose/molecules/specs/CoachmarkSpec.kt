/*
 * Holds everything needed to show a coachmark: whether it is expanded, its rich text, the
 * preferred position, a dismiss callback that receives a DismissSource, and a duration that
 * defaults to Short. Equality and hashing are written by hand and cover all five fields, so two
 * specs match only when every field, including the callback, is equal.
 */
package com.instacart.design.compose.molecules.specs

import com.instacart.design.compose.atoms.text.RichTextSpec

class CoachmarkSpec(
  val expanded: Boolean,
  val text: RichTextSpec,
  val preferredPosition: CoachmarkPosition,
  val onDismissRequest: (DismissSource) -> Unit,
  val duration: CoachmarkDuration = CoachmarkDuration.Short,
) {
  /**
   * The position and the dismiss callback under the names most callers give them, with the short
   * duration.
   */
  constructor(
    expanded: Boolean,
    text: RichTextSpec,
    position: CoachmarkPosition,
    onDismiss: (DismissSource) -> Unit,
  ) : this(expanded, text, preferredPosition = position, onDismissRequest = onDismiss)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CoachmarkSpec) return false

    if (expanded != other.expanded) return false
    if (text != other.text) return false
    if (preferredPosition != other.preferredPosition) return false
    // A lambda's equals is identity, so two specs built with separate lambda instances are unequal
    // even when every other field matches.
    if (onDismissRequest != other.onDismissRequest) return false
    if (duration != other.duration) return false

    return true
  }

  override fun hashCode(): Int {
    var result = expanded.hashCode()
    result = 31 * result + text.hashCode()
    result = 31 * result + preferredPosition.hashCode()
    result = 31 * result + onDismissRequest.hashCode()
    result = 31 * result + duration.hashCode()
    return result
  }

  override fun toString(): String {
    return "CoachmarkSpec(expanded=$expanded, text=$text, preferredPosition=$preferredPosition, onDismissRequest=$onDismissRequest, duration=$duration)"
  }
}
