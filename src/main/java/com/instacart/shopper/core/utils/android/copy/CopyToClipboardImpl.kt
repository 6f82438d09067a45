package com.instacart.shopper.core.utils.android.copy

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard. Callers that need their own clip label read [context]
 * and set the clip themselves.
 */
class CopyToClipboardImpl(val context: Context) {

  /**
   * Replaces the current primary clip with [text], labelled [label].
   */
  fun copy(text: String, label: String = text) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
  }
}
