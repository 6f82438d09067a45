/*
 * Fills the accessibility node for an Input with its error, text and hint, and can make the text
 * read out one character at a time.
 */
package com.instacart.design.inputs.internal

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.instacart.design.R
import com.instacart.design.inputs.Input

internal class InputA11yDelegate(val input: Input) : AccessibilityDelegateCompat() {

  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat
  ) {
    super.onInitializeAccessibilityNodeInfo(host, info)

    // The error is null when the input is not in error, and an empty message falls back to the
    // default error string.
    val errorMessage = if (!input.isError) {
      null
    } else if (input.errorMessage.isEmpty()) {
      input.context.resources.getString(R.string.ds_input_error_default)
    } else {
      input.errorMessage
    }

    info.error = errorMessage
    // Only a non-blank error is merged into the node text; otherwise the plain text is used.
    if (errorMessage?.isNotBlank() == true) {
      info.text = input.context.resources.getString(
        R.string.ds_input_error_node_info,
        textValue(),
        errorMessage
      )
    } else {
      info.text = textValue()
    }
    info.hintText = input.hint
  }

  /**
   * With a11yTalkBackVerbatim set, "123" becomes "1 2 3", so each character is read separately.
   */
  fun textValue(): CharSequence? {
    val text = input.editText.text
    return if (input.a11yTalkBackVerbatim && text != null) {
      text.toList().joinToString(" ")
    } else {
      text
    }
  }
}
