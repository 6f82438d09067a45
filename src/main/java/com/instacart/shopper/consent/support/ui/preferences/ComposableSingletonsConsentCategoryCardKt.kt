/*
 * Keeps one fixed composable lambda that renders a ConsentCategoryCard whose checked row,
 * description and details callback are all literals or empty lambdas.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.text.toTextSpec

internal object ComposableSingletonsConsentCategoryCardKt {
  /**
   * The description string is long, so the card shows how its text wraps across lines.
   */
  @JvmField
  public val `_lambda$_956809951`: @Composable () -> Unit = {
    ConsentCategoryCard(
      spec = ConsentCategoryCardSpec(
        checkableRowSpec = CheckableRowSpec(
          label = "Functionality".toTextSpec(),
          checked = true,
          onChecked = { }
        ),
        description =
            "This is a description and then some longer text to see how it wraps and if it looks good.".toTextSpec(),
        onShowCategoryDetails = { }
      )
    )
  }
}
