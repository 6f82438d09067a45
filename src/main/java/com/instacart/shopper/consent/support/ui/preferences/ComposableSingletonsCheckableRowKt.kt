/*
 * Keeps two fixed composable lambdas that each render one CheckableRow with a literal label.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.toTextSpec

internal object ComposableSingletonsCheckableRowKt {
  @JvmField
  public val `lambda$535595217`: @Composable () -> Unit = {
    CheckableRow(
      spec = CheckableRowSpec(
        label = "Essential".toTextSpec(),
        checked = true,
        onChecked = null
      )
    )
  }


  /**
   * Unlike the first, this row is unchecked and its onChecked is an empty lambda rather than null.
   */
  @JvmField
  public val `lambda$1450119144`: @Composable () -> Unit = {
    CheckableRow(
      spec = CheckableRowSpec(
        label = "Advertising".toTextSpec(),
        checked = false,
        onChecked = { }
      )
    )
  }
}
