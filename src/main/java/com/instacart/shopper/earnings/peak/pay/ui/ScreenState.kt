/*
 * Models the screen as loading, content or error, each exposing a title.
 */
package com.instacart.shopper.earnings.peak.pay.ui

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ValueText

sealed class ScreenState {
  /**
   * Every subclass narrows this to ValueText.
   */
  abstract val title: TextSpec
  data class LoadingState(
    override val title: ValueText = ValueText("")
  ) : ScreenState()
  /**
   * LinkedHashMap keeps sections in insertion order by string key; zoneId may be null.
   */
  data class ContentState(
    override val title: ValueText,
    val sections: LinkedHashMap<String, SectionState>,
    val zoneId: Long?,
  ) : ScreenState()
  data class ErrorState(
    override val title : ValueText = ValueText("")
  ) : ScreenState()
}
