/*
 * Supplies a lazy-list builder that adds a single item: the sequential batches spot illustration,
 * stretched to the full available width, for the intro scaffold.
 */
package com.instacart.shopper.shopping.sequential.batches

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.instacart.shopper.ids.shopper.spot_illustration.SpotIllustration
import com.instacart.shopper.ids.shopper.spot_illustration.SpotIllustrations

internal val SequentialBatchesIntroScaffoldLambda: LazyListScope.() -> Unit = {
  item {
    SpotIllustration(
      SpotIllustrations.SEQUENTIAL_BATCHES,
      modifier = Modifier.fillMaxWidth(),
    )
  }
}
