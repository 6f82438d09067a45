package com.instacart.design.inputs

/**
 * Text change event for touched inputs.
 *
 * @param [text] the updated text.
 * @param [textTyped] text typed in.
 * @param [isBackspace] true if the change was a backspace, otherwise false.
 * @param [cursorIndex] index of the cursor at the time of text change, if known.
 */
@Deprecated("use new Text Input instead")
data class TextChangedEvent(
  val text: CharSequence,
  val textTyped: String,
  val isBackspace: Boolean,
  val cursorIndex: Int?,
)
