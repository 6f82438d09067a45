/*
 * Adds blank vertical space equal to one Keyline as a lazy list item, with no state and no
 * content.
 */
package com.instacart.shopper.head.to.store.ui.composables

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.Keyline

object HeadToStoreKeylineSpacer {

  @Composable fun LazyItemScope.render() {
    // The Spacer has no size of its own, so its height comes only from this top padding.
    Spacer(
      modifier = Modifier.padding(
        top = Keyline
      )
    )
  }
}
