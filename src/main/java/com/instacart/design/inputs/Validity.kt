package com.instacart.design.inputs

/**
 * Validity status for a [Validator].
 */
@Deprecated("use new Input instead")
sealed class Validity {
  /**
   * Input is valid and has no errors.
   */
  data object Valid : Validity()

  /**
   * Input is invalid and has an attached [message].
   *
   * @param [message] error message.
   */
  data class Error(val message: String) : Validity()
}
