/*
 * Models the MviResult outputs of the diagnostic tool: either an effect to emit or the loaded
 * screen content.
 */
package com.instacart.shopper.diagnostic.tool.vm

import com.instacart.shopper.mvi.MviResult

sealed class DiagnosticToolResult : MviResult() {
  data class EffectResult(
    val effect: DiagnosticToolEffect
  ) : DiagnosticToolResult()

  class ScreenLoadResult(
    val content: RenderModel.Content
  ) : DiagnosticToolResult() {
    val isTabs: Boolean = true

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ScreenLoadResult) return false
      return isTabs == other.isTabs && content == other.content
    }

    /**
     * Combines isTabs and content with a multiplier of 31, the same fields equals compares, so
     * equal results hash alike.
     */
    override fun hashCode(): Int = isTabs.hashCode() * 31 + content.hashCode()

    override fun toString(): String = "ScreenLoadResult(isTabs=$isTabs, content=$content)"
  }
}
