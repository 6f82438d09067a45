/*
 * Keeps one fixed lambda that renders an UnselectOrSelectAllRow with two literal labels whose
 * click handlers do nothing.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.toTextSpec

internal object ComposableSingletonsUnselectOrSelectAllRowKt {
  /**
   * The reject label is passed first and the accept-all label second.
   */
  @JvmField
  public val `_lambda$_1650684633`: @Composable () -> Unit = {
    UnselectOrSelectAllRow(UnselectOrSelectAllRowSpec(UnselectOrSelectAllRowSpec.ClickableLabel(
        "Reject Non-essential".toTextSpec(), { }), UnselectOrSelectAllRowSpec.ClickableLabel(
        "Accept All".toTextSpec(), { })))
  }
}
