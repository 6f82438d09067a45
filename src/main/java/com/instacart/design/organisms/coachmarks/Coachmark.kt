package com.instacart.design.organisms.coachmarks

/**
 * A single tooltip with [text] that notifies [onDismiss] when it is dismissed.
 */
@Deprecated("""
  Coachmark style will be migrated to the current
  Popover component.
  Future update TBD
""")
data class Coachmark(
    val text: String,
    val onDismiss: (() -> Unit)? = null,
) {

  // Hashes as if onShown, offset and backgroundColorOverride were present with their unset values
  override fun hashCode(): Int {
    // Equals compares only text and onDismiss, so equal values still hash equally. A null
    // onDismiss adds 0.
    val result = text.hashCode() * 31 * 31 + (onDismiss?.hashCode() ?: 0)
    // The two trailing unset fields add 0 each, leaving two more multiplications by 31.
    return result * 31 * 31
  }

  /**
   * Keep this field list in step with hashCode above.
   */
  override fun toString(): String =
      "Coachmark(text=$text, onShown=null, onDismiss=$onDismiss, offset=0, backgroundColorOverride=null)"

  enum class Display {
    BELOW, ABOVE
  }
}
