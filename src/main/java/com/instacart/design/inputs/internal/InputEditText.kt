/*
 * An AppCompatEditText that reports each new selection start to an optional callback and logs,
 * rather than throws, one framework failure when an editor action moves focus.
 */
package com.instacart.design.inputs.internal

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatEditText

internal open class InputEditText(
  context: Context,
  attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

  /**
   * Receives selStart after every selection change; when null, nobody is notified.
   */
  var onStartCursorMoved: ((Int) -> Unit)? = null

  override fun onEditorAction(actionCode: Int) {
    // Swallows the framework's focus search failure; anything else is rethrown.
    try {
      super.onEditorAction(actionCode)
    } catch (e: Throwable) {
      // Matching is by message substring, so an exception with a null message is always rethrown.
      val message = e.message ?: ""
      if (message.contains("focus search returned a view that wasn't able to take focus!")) {
        Log.e("InputEditText", "", e)
      } else {
        throw e
      }
    }
  }

  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    super.onSelectionChanged(selStart, selEnd)
    onStartCursorMoved?.invoke(selStart)
  }
}
