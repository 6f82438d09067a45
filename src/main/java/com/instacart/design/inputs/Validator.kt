package com.instacart.design.inputs

/**
 * Validity check for an input.
 *
 * Implement this to control validation requirements for text currently in the [Input] field.
 */
@Deprecated("use new Input instead")
fun interface Validator {

  /**
   * Validity check with [text].
   *
   * @return the [Validity] of the current [text].
   */
  fun validate(text: CharSequence): Validity
}
